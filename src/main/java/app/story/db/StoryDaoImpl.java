/*
 * Room-backed implementation of StoryDao over the stories table. Writes go through three entity
 * adapters and one shared DELETE statement, all built once in the constructor against the same
 * database. Each write runs in its own transaction, so a throw before setTransactionSuccessful
 * rolls it back. The pk lookup builds a one-argument query, maps the first cursor row to a
 * StoryEntity, and releases both the cursor and the query afterwards.
 */
package app.story.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StoryDaoImpl implements StoryDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<StoryEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<StoryEntity> deleteAdapter;
    public final EntityDeletionOrUpdateAdapter<StoryEntity> updateAdapter;
    public final SharedSQLiteStatement deleteAllQuery;

    public StoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new StoryInsertAdapter(this, database);
        this.deleteAdapter = new StoryDeleteAdapter(this, database);
        this.updateAdapter = new StoryUpdateAdapter(this, database);
        this.deleteAllQuery = new StoryDeleteAllQuery(this, database);
    }

    @Override
    public long insertElement(StoryEntity element) {
        // Room's guard that throws if this blocking call is made from inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the new row id. An INSERT OR ABORT conflict throws instead, which skips the
            // success mark below.
            long result = this.insertAdapter.insertAndReturnId(element);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateElement(StoryEntity element) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Matches rows on id only. The count of changed rows is ignored, so updating a missing
            // id changes nothing and reports nothing.
            this.updateAdapter.handle(element);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the first story with this pk, or null when no row matches.
     */
    @Override
    public StoryEntity getStoryByPk(long pk) {
        final String sql = "SELECT * FROM stories WHERE pk = ?";
        // Takes a pooled query with one bind slot; the release in the finally block returns it to
        // Room's pool.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        statement.bindLong(1, pk);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Columns are located by name once. A missing column throws IllegalArgumentException
            // before any row is read.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int authorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_id");
            final int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int videoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video");
            final int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
            final int postTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp_post");
            final int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            final int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            final int downloadTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp_download");
            StoryEntity story = null;
            if (cursor.moveToFirst()) {
                // Only the first row is read. A NULL image or video makes the StoryEntity
                // constructor throw NullPointerException.
                story = new StoryEntity(cursor.getLong(idIndex), cursor.getLong(authorIdIndex), cursor.getString(imageIndex), cursor.getString(videoIndex), cursor.getLong(pkIndex), cursor.getLong(postTimestampIndex), cursor.getInt(widthIndex), cursor.getInt(heightIndex), cursor.getLong(downloadTimestampIndex));
            }
            return story;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void delete(StoryEntity element) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Deletes by id alone and ignores every other field of the element.
            this.deleteAdapter.handle(element);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released only after it ends,
        // so it is not reused in the middle of the delete.
        SupportSQLiteStatement stmt = this.deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllQuery.release(stmt);
        }
    }
}
