package app.db.post;

import android.database.Cursor;

import java.util.List;

import q0.x.p;
import q0.z.o;
import q0.z.t;
import q0.z.z;

/**
 * Holds the converters that the insert, update and read paths all share, so JSON written by one is
 * read back by the others.
 */
public final class PostDaoImpl implements PostDao {
    public final PostConverters converters = new PostConverters();
    public final o database;
    public final q0.z.c<PostEntity> insertionAdapter;
    public final q0.z.b<PostEntity> deletionAdapter;
    public final q0.z.b<PostEntity> updateAdapter;
    public final z clearStatement;

    public PostDaoImpl(o database) {
        this.database = database;
        this.insertionAdapter = new PostInsertionAdapter(this, database);
        this.deletionAdapter = new PostDeletionAdapter(this, database);
        this.updateAdapter = new PostUpdateAdapter(this, database);
        this.clearStatement = new PostClearStatement(this, database);
    }

    /**
     * Returns the first post with this shortcode, or null when no row matches.
     */
    public PostEntity findPostByShortcode(String shortcode) {
        // "IS ?" is used instead of "= ?", so a null shortcode matches rows whose shortcode is
        // NULL.
        String query = "SELECT * FROM posts WHERE shortcode IS ?";
        int count = 1;
        t statement = t.q(query, count);
        // count is both the placeholder index and the argument count (1).
        if (shortcode == null) {
            statement.D(count);
        } else {
            statement.E(count, shortcode);
        }
        this.database.b();
        o db = this.database;
        Cursor cursor = q0.z.d0.a.c(db, statement, false, null);
        try {
            int idIndex = p.g(cursor, "id");
            int authorIdIndex = p.g(cursor, "author_id");
            int captionIndex = p.g(cursor, "caption");
            int displayUrlIndex = p.g(cursor, "displayUrls");
            int videoUrlIndex = p.g(cursor, "videoUrls");
            int shortCodeIndex = p.g(cursor, "shortcode");
            int postTimeStampIndex = p.g(cursor, "timestamp_post");
            int widthIndex = p.g(cursor, "width");
            int heightIndex = p.g(cursor, "height");
            int downloadTimeStampIndex = p.g(cursor, "timestamp_download");
            PostEntity post = null;
            // Only the first row is read. Any further matches are ignored.
            if (cursor.moveToFirst()) {
                long rowId = cursor.getLong(idIndex);
                long authorId = cursor.getLong(authorIdIndex);
                String caption = cursor.getString(captionIndex);
                String displayUrlString = cursor.getString(displayUrlIndex);
                List<String> jsToUrlString = this.converters.jsonToStringList(displayUrlString);
                String videoUrlString = cursor.getString(videoUrlIndex);
                List<String> jsToVideoUrl = converters.jsonToStringList(videoUrlString);
                String shortCode = cursor.getString(shortCodeIndex);
                long postTimeStamp = cursor.getLong(postTimeStampIndex);
                String jsToIntegerString = cursor.getString(widthIndex);
                List<Integer> integerListWidth = converters.jsonToIntegerList(jsToIntegerString);
                String heightString = cursor.getString(heightIndex);
                List<Integer> integerListHeight = converters.jsonToIntegerList(heightString);
                long downloadTimestamp = cursor.getLong(downloadTimeStampIndex);
                post = new PostEntity(rowId, authorId, caption, jsToUrlString, jsToVideoUrl,
                        shortCode, postTimeStamp, integerListWidth, integerListHeight,
                        downloadTimestamp);
            }
            return post;
        }
        finally {
            // The cursor is closed before statement.F(), and both steps run even when reading
            // throws.
            cursor.close();
            statement.F();
        }
    }
}
