/*
 * Runs the posts table's operations against a Room database, with one PostConverters that the
 * insert, update and list-reading helpers reach through this object to turn lists into JSON text
 * and back. Each write runs in its own transaction that is marked successful only after its
 * statement, so a thrown error rolls back. getAll() does not query at once: it gives a reusable
 * query to Room's invalidation tracker, which runs it to feed the returned LiveData and again
 * after changes to posts. findPostByShortcode reads only the first matching row and returns its
 * pooled query in finally.
 */
package app.db.post;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;

public final class PostDaoImpl implements PostDao {
    /**
     * Shared by the insert and update adapters and PostListCallable through this DAO, so every
     * path writes and reads the same JSON shapes.
     */
    public final PostConverters converters = new PostConverters();
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PostEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<PostEntity> deletionAdapter;
    /**
     * Used by update(); it rewrites all columns of the row whose id equals the entity's rowId.
     */
    public final EntityDeletionOrUpdateAdapter<PostEntity> updateAdapter;
    public final SharedSQLiteStatement clearStatement;

    public PostDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new PostInsertionAdapter(this, database);
        this.deletionAdapter = new PostDeletionAdapter(this, database);
        this.updateAdapter = new PostUpdateAdapter(this, database);
        this.clearStatement = new PostClearStatement(this, database);
    }

    @Override
    public LiveData<List<PostEntity>> getAll() {
        // Oldest first: PostViewModel sorts what it shows (most recently saved first by default).
        final String sql = "SELECT * FROM posts ORDER BY id ASC";
        // No bind arguments; the PostListCallable keeps this query and releases it only from its
        // finalize().
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // The LiveData watches the posts table; false means the callable is not wrapped in a
        // transaction. It runs while the LiveData has active observers and again after posts
        // changes.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"posts"}, false, new PostListCallable(this, statement));
    }

    @Override
    public long insert(PostEntity element) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A rowId of 0 lets the database pick the id and the new SQLite rowid is returned; OR
            // ABORT makes a conflict throw, and endTransaction() then rolls back.
            long result = this.insertionAdapter.insertAndReturnId(element);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(PostEntity element) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Matches on rowId; if no row has that id nothing changes and no error is raised,
            // since the affected count from handle() is dropped.
            this.updateAdapter.handle(element);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(PostEntity element) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Only rowId is bound, so the other fields of element need not match the stored row.
            this.deletionAdapter.handle(element);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction and handed back in finally after it ends, so the shared
        // statement returns even if the delete throws.
        SupportSQLiteStatement stmt = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            // Deletes every row; the count is dropped, so an empty table is not an error.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearStatement.release(stmt);
        }
    }

    @Override
    public PostEntity findPostByShortcode(String shortcode) {
        // IS rather than = so a null shortcode matches rows whose shortcode is NULL; with =, a
        // comparison against NULL never matches.
        String query = "SELECT * FROM posts WHERE shortcode IS ?";
        // Both the placeholder count and, as the only placeholder, its bind index.
        int count = 1;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, count);
        if (shortcode == null) {
            statement.bindNull(count);
        } else {
            statement.bindString(count, shortcode);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // All ten columns are resolved by name before reading; any missing one throws, and
            // finally still cleans up.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int authorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_id");
            int captionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "caption");
            int displayUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayUrls");
            int videoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrls");
            int shortCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortcode");
            int postTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp_post");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int downloadTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp_download");
            PostEntity post = null;
            // The SQL has no LIMIT: if several rows share the shortcode only the first the cursor
            // returns is used, and no match returns null.
            if (cursor.moveToFirst()) {
                long rowId = cursor.getLong(idIndex);
                long authorId = cursor.getLong(authorIdIndex);
                String caption = cursor.getString(captionIndex);
                String displayUrlString = cursor.getString(displayUrlIndex);
                // These columns hold JSON text written by the adapters; a NULL column fails the
                // converter's null check and throws.
                List<String> displayUrls = this.converters.jsonToStringList(displayUrlString);
                String videoUrlString = cursor.getString(videoUrlIndex);
                List<String> videoUrls = converters.jsonToStringList(videoUrlString);
                String shortCode = cursor.getString(shortCodeIndex);
                long postTimeStamp = cursor.getLong(postTimeStampIndex);
                String widthString = cursor.getString(widthIndex);
                // For example "[1080]" becomes [1080].
                List<Integer> integerListWidth = converters.jsonToIntegerList(widthString);
                String heightString = cursor.getString(heightIndex);
                List<Integer> integerListHeight = converters.jsonToIntegerList(heightString);
                long downloadTimestamp = cursor.getLong(downloadTimeStampIndex);
                post = new PostEntity(rowId, authorId, caption, displayUrls, videoUrls,
                        shortCode, postTimeStamp, integerListWidth, integerListHeight,
                        downloadTimestamp);
            }
            return post;
        }
        finally {
            // The cursor is closed before statement.release(), and both steps run even when reading
            // throws.
            cursor.close();
            statement.release();
        }
    }
}
