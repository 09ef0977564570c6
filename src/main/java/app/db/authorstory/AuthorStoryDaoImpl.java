/*
 * Runs the authors_story operations against a Room database through helpers built once in the
 * constructor: an insertion adapter, a delete-by-id adapter and a shared DELETE statement. Each
 * write first checks it is not inside a suspending transaction, then opens a transaction. It marks
 * the transaction successful only after the statement runs and ends it in finally, so a thrown
 * error rolls the change back. The lookup binds the username into a pooled query and reads at most
 * one row. It closes the cursor and returns the query to the pool whether or not reading throws.
 */
package app.db.authorstory;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

public final class AuthorStoryDaoImpl implements AuthorStoryDao {
    public final EntityInsertionAdapter<AuthorStoryEntity> __insertionAdapterOfAuthorStoryEntity;
    /**
     * Every method runs its transaction and query calls on this database, the same one the three
     * helpers were built with.
     */
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<AuthorStoryEntity> __deletionAdapterOfAuthorStoryEntity;
    public final SharedSQLiteStatement __clearStatement;

    public AuthorStoryDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfAuthorStoryEntity = new AuthorStoryInsertionAdapter(this, database);
        this.__deletionAdapterOfAuthorStoryEntity = new AuthorStoryDeletionAdapter(this, database);
        // Built once and reused; each deleteAll() call acquires it and hands it back.
        this.__clearStatement = new AuthorStoryClearStatement(this, database);
    }

    /**
     * Inserts a new author row (id 0, so the database assigns it) and returns its id.
     */
    @Override
    public long insertStoryAuthor(String username, String profilePicUrl, boolean isVerified) {
        // Checked before beginTransaction(), so a call from the wrong context fails without a
        // transaction left open.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insertAndReturnId yields the new row's SQLite rowid; OR ABORT in the adapter's
            // INSERT makes a constraint conflict throw, and endTransaction() in finally then rolls
            // the transaction back.
            long result = this.__insertionAdapterOfAuthorStoryEntity.insertAndReturnId(new AuthorStoryEntity(0, username, profilePicUrl, isVerified));
            // Without this mark endTransaction() discards the insert, so it must come after the
            // insert and before the return.
            this.__db.setTransactionSuccessful();
            return result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the author stored under this username, or null when there is none.
     */
    @Override
    public AuthorStoryEntity getAuthorsByUsername(String username) {
        // LIMIT 1 means that if several rows share a username only one is read; the second
        // argument is the count of ? placeholders.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM authors_story WHERE username = ? LIMIT 1", 1);
        // Bind indexes start at 1; this fills the only placeholder.
        statement.bindString(1, username);
        this.__db.assertNotSuspendingTransaction();
        // false asks for no in-memory copy of the cursor and null passes no cancellation signal.
        final Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            AuthorStoryEntity author = null;
            // An empty result leaves author null, which is then returned.
            if (cursor.moveToFirst()) {
                // Columns are found by name, so a missing one throws rather than reading the wrong
                // column; is_verified is an integer and any non-zero value reads as true.
                author = new AuthorStoryEntity(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "username")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_url")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_verified")) != 0);
            }
            return author;
        } finally {
            // Both steps sit in finally, so the pooled query goes back even when reading a column
            // throws.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Only author.rowId picks the row, so the other fields need not match what is stored; an id
     * with no row deletes nothing and raises no error.
     */
    @Override
    public void delete(AuthorStoryEntity author) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfAuthorStoryEntity.handle(author);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The statement is obtained before beginTransaction() and handed back through
     * __clearStatement.release(stmt) last.
     */
    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__clearStatement.acquire();
        this.__db.beginTransaction();
        // setTransactionSuccessful() is reached only if the delete succeeds. endTransaction() and
        // the hand-back run whether it succeeds or throws.
        try {
            // Removes every row; the affected count is dropped, so clearing an empty table is not
            // an error.
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
            this.__clearStatement.release(stmt);
        }
    }
}
