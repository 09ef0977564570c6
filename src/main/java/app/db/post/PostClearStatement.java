/*
 * Provides the reusable DELETE statement that PostDaoImpl.deleteAll() acquires, runs in a
 * transaction and hands back.
 */
package app.db.post;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class PostClearStatement extends SharedSQLiteStatement {
    public PostClearStatement(PostDaoImpl postDaoImpl, RoomDatabase database) {
        super(database);
    }

    public String createQuery() {
        return "DELETE FROM posts";
    }
}
