/*
 * Reads every row of a caller-supplied query over authors_story into a list of AuthorStoryEntity,
 * one per row in cursor order. Column positions are resolved by name once before the loop. The
 * cursor is closed in finally on every call, while the query object itself is held for the
 * callable's lifetime.
 */
package app.db.authorstory;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public class AuthorStoryListCallable implements Callable<List<AuthorStoryEntity>> {
    /**
     * Only its __db is used, to run the query.
     */
    public final AuthorStoryDaoImpl dao;
    public final RoomSQLiteQuery query;

    public AuthorStoryListCallable(AuthorStoryDaoImpl authorstorydaoimpl, RoomSQLiteQuery query) {
        this.dao = authorstorydaoimpl;
        this.query = query;
    }

    public List<AuthorStoryEntity> call() {
        // No in-memory copy of the cursor and no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // A missing column throws here, before any row is read.
            int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int authorProfilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_url");
            int authorIsVerifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_verified");
            // Sized to the row count; a query with no rows gives an empty list, not null.
            ArrayList<AuthorStoryEntity> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(rowIdIndex);
                // The entity constructor rejects a null username or URL, so a NULL in either
                // column throws out of call(), with the cursor still closed by finally.
                String user = cursor.getString(usernameIndex);
                String picUrl = cursor.getString(authorProfilePicUrlIndex);
                // Any non-zero stored value counts as verified.
                boolean verified = cursor.getInt(authorIsVerifiedIndex) != 0;
                items.add(new AuthorStoryEntity(id, user, picUrl, verified));
            }
            return items;
        }
        finally {
            cursor.close();
        }
    }

    /**
     * query.release() runs only when this callable is collected, so call() can be repeated on the same
     * query until then.
     */
    public void finalize() {
        this.query.release();
    }
}
