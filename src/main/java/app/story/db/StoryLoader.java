/*
 * Callable that runs a prepared story query and returns every matching row, in cursor order, as an
 * ArrayList of StoryEntity. Each call closes its cursor but keeps the query, which is released
 * only in finalize, so call can run more than once while the loader is reachable.
 */
package app.story.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public class StoryLoader implements Callable<Object> {
    public final StoryDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public StoryLoader(StoryDaoImpl storyDaoImpl, RoomSQLiteQuery statement) {
        this.dao = storyDaoImpl;
        this.statement = statement;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int authorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_id");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int videoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video");
            int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
            int postTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp_post");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int downloadTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp_download");
            // The list is sized to the row count up front; an empty result returns an empty list,
            // not null.
            ArrayList items = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL image or video column makes the StoryEntity constructor throw, which ends
                // the whole load.
                items.add(new StoryEntity(cursor.getLong(idIndex), cursor.getLong(authorIdIndex), cursor.getString(imageIndex), cursor.getString(videoIndex), cursor.getLong(pkIndex), cursor.getLong(postTimestampIndex), cursor.getInt(widthIndex), cursor.getInt(heightIndex), cursor.getLong(downloadTimestampIndex)));
            }
            return items;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the query to Room's pool once the loader is collected.
        this.statement.release();
    }
}
