/*
 * Room delete adapter for stories. It removes the row whose id equals the entity's storyId,
 * binding that single value into the statement.
 */
package app.story.db;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public class StoryDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    public StoryDeleteAdapter(StoryDaoImpl storyDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `stories` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object item) {
        statement.bindLong(1, ((StoryEntity) item).storyId);
    }
}
