/*
 * Reusable statement that deletes every row of the stories table, shared through Room's statement
 * reuse.
 */
package app.story.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class StoryDeleteAllQuery extends SharedSQLiteStatement {

    public StoryDeleteAllQuery(StoryDaoImpl storyDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM stories";
    }
}
