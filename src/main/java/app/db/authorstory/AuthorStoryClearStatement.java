/*
 * Provides the one reusable DELETE statement that AuthorStoryDaoImpl.deleteAll() acquires, runs
 * inside a transaction and then hands back.
 */
package app.db.authorstory;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class AuthorStoryClearStatement extends SharedSQLiteStatement {
    /**
     * The DAO argument is not kept; only the database reaches the base class.
     */
    public AuthorStoryClearStatement(AuthorStoryDaoImpl authorstorydaoimpl, RoomDatabase database) {
        super(database);
    }

    public String createQuery() {
        return "DELETE FROM authors_story";
    }
}
