/*
 * Builds the full list of posts for the LiveData from PostDaoImpl.getAll(), whose invalidation
 * tracker invokes call() again after posts changes. Each call runs the held query and resolves the
 * ten column positions once. It then turns each row into a PostEntity, parsing the JSON list
 * columns with the DAO's shared converters. The cursor is closed in finally on every call.
 */
package app.db.post;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public class PostListCallable implements Callable<List<PostEntity>> {
    /**
     * Supplies both the database and the converters, the same ones the adapters write with.
     */
    public final PostDaoImpl dao;
    /**
     * Acquired in getAll() with no bind arguments; the same instance runs on every call().
     */
    public final RoomSQLiteQuery query;

    public PostListCallable(PostDaoImpl postdaoimpl, RoomSQLiteQuery query) {
        this.dao = postdaoimpl;
        this.query = query;
    }

    public List<PostEntity> call() {
        // No in-memory copy of the cursor and no cancellation signal.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Looked up once outside the loop; a missing column throws before any row is read.
            int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int authorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_id");
            int captionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "caption");
            int displayUrlsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayUrls");
            int videoUrlsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrls");
            int shortcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortcode");
            int timestampPostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp_post");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int timestampDownloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp_download");
            // Sized to the row count; an empty table gives an empty list, not null.
            ArrayList<PostEntity> items = new ArrayList<>(cursor.getCount());

            // Rows arrive in the query's order, ascending id for the getAll() query.
            while (cursor.moveToNext()) {
                long rowId = cursor.getLong(rowIdIndex);
                long authorId = cursor.getLong(authorIdIndex);
                // The PostEntity constructor rejects a null caption or shortcode, so a NULL in
                // either column throws out of call() after finally closes the cursor.
                String caption = cursor.getString(captionIndex);
                String displayUrlsString = cursor.getString(displayUrlsIndex);
                // Text such as ["a","b"] becomes [a, b]; text that is not a JSON string array
                // makes Gson throw and no list is returned.
                List<String> displayUrls = dao.converters.jsonToStringList(displayUrlsString);
                String videoUrlsString = cursor.getString(videoUrlsIndex);
                List<String> videoUrls = dao.converters.jsonToStringList(videoUrlsString);
                String shortcode = cursor.getString(shortcodeIndex);
                long timestampPost = cursor.getLong(timestampPostIndex);
                String width = cursor.getString(widthIndex);
                // For example "[1080,720]" becomes [1080, 720].
                List<Integer> widthList = this.dao.converters.jsonToIntegerList(width);
                String height = cursor.getString(heightIndex);
                List<Integer> heightList = this.dao.converters.jsonToIntegerList(height);
                long timestampDownload = cursor.getLong(timestampDownloadIndex);
                items.add(new PostEntity(rowId, authorId, caption, displayUrls, videoUrls, shortcode, timestampPost, widthList, heightList, timestampDownload));
            }
            return items;
        }
        finally {
            cursor.close();
        }
    }

    /**
     * query.release() runs only when this callable is collected, so call() can be repeated until then.
     */
    public void finalize() {
        this.query.release();
    }
}
