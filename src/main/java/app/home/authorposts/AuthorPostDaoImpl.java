/*
 * Room DAO implementation for the authors_post table. Writes go through the insert and delete
 * adapters built in the constructor, each in its own transaction that commits only if the adapter
 * call returns without throwing. getAll returns LiveData that Room's invalidation tracker
 * re-queries through AuthorPostQueryCallable whenever authors_post changes, while getAuthor
 * queries synchronously on the calling thread. Every synchronous method first asserts it is not
 * inside a suspending transaction.
 */
package app.home.authorposts;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AuthorPostDaoImpl implements AuthorPostDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<AuthorPostItem> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<AuthorPostItem> deleteAdapter;

    public AuthorPostDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new AuthorPostInsertAdapter(this, database);
        deleteAdapter = new AuthorPostDeleteAdapter(this, database);
        new AtomicBoolean(false);
    }

    @Override
    public LiveData<List<AuthorPostItem>> getAll() {
        final String sql = "SELECT * FROM authors_post";
        // Zero bound arguments since the SQL has no placeholders; the statement is handed to the
        // callable, which releases it.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // The table array tells the tracker which table's changes trigger a re-query; false means
        // the query does not run inside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"authors_post"}, false, new AuthorPostQueryCallable(this, statement));
    }

    /**
     * Returns the first author with this username, or null when no row matches.
     */
    @Override
    public AuthorPostItem getAuthor(String username) {
        final String sql = "SELECT * FROM authors_post WHERE username = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // SQL "= NULL" never matches, so a null username binds NULL, finds no row and returns
        // null.
        if (username == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, username);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Indexes are looked up by name, so the result must include all four columns or
            // getColumnIndexOrThrow throws.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            final int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_url");
            final int isVerifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_verified");
            AuthorPostItem item = null;
            if (cursor.moveToFirst()) {
                // is_verified is read as an integer; any non-zero value maps to true.
                item = new AuthorPostItem(cursor.getLong(idIndex), cursor.getString(usernameIndex),
                        cursor.getString(profilePicUrlIndex), cursor.getInt(isVerifiedIndex) != 0);
            }
            return item;
        } finally {
            // Runs on return and on exception: closes the cursor, then returns the statement to
            // Room's shared pool, so it must not be used afterwards.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public long insert(AuthorPostItem author) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the new row id; a constraint conflict under INSERT OR ABORT throws, so
            // setTransactionSuccessful is skipped and the transaction rolls back.
            long result = this.insertAdapter.insertAndReturnId(author);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(AuthorPostItem author) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle deletes by the item's id; an id with no matching row deletes nothing and
            // raises no error.
            this.deleteAdapter.handle(author);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Compiled before the transaction begins; the count returned by executeUpdateDelete is not
        // kept.
        SupportSQLiteStatement statement = this.database.compileStatement("DELETE FROM authors_post");
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
