package app.story.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import q0.x.p;
import q0.z.t;

/**
 * Runs the given query and maps each row to a StoryEntity. Returns an ArrayList, which is empty
 * when no rows match.
 */
public class StoryLoader implements Callable<Object> {
    public final StoryDaoImpl dao;
    public final t statement;

    public StoryLoader(StoryDaoImpl storyDaoImpl, t statement) {
        this.dao = storyDaoImpl;
        this.statement = statement;
    }

    @Override
    public Object call() {
        Cursor cursor = q0.z.d0.a.c(this.dao.database, this.statement, false, null);
        try {
            // Column indexes are looked up by name once, so the query's column order does not
            // matter.
            int idIndex = p.g(cursor, "id");
            int authorIdIndex = p.g(cursor, "author_id");
            int imageIndex = p.g(cursor, "image");
            int videoIndex = p.g(cursor, "video");
            int pkIndex = p.g(cursor, "pk");
            int postTimestampIndex = p.g(cursor, "timestamp_post");
            int widthIndex = p.g(cursor, "width");
            int heightIndex = p.g(cursor, "height");
            int downloadTimestampIndex = p.g(cursor, "timestamp_download");
            // The list is sized to the row count so it never has to grow.
            ArrayList items = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL image or video column comes back from getString as null.
                items.add(new StoryEntity(cursor.getLong(idIndex), cursor.getLong(authorIdIndex), cursor.getString(imageIndex), cursor.getString(videoIndex), cursor.getLong(pkIndex), cursor.getLong(postTimestampIndex), cursor.getInt(widthIndex), cursor.getInt(heightIndex), cursor.getLong(downloadTimestampIndex)));
            }
            return items;
        } finally {
            // The cursor is closed even when mapping a row throws.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        this.statement.F();
    }
}
