/*
 * Writes one PostEntity into posts as a ten-column INSERT, turning the four list fields into JSON
 * text through the DAO's shared PostConverters. PostDaoImpl.insert() runs it inside its
 * transaction and receives the new row id.
 */
package app.db.post;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public class PostInsertionAdapter extends EntityInsertionAdapter<PostEntity> {
    /**
     * Kept only to reach dao.converters during bind().
     */
    public final PostDaoImpl dao;
    public PostInsertionAdapter(PostDaoImpl postDaoImpl, RoomDatabase database) {
        super(database);
        dao = postDaoImpl;
    }

    /**
     * Placeholders 1 to 10 must match the column order in createQuery(). Only caption (3) and shortcode (6)
     * may be bound as NULL.
     */
    public void bind(SupportSQLiteStatement statement, PostEntity entity) {
        // A non-zero rowId is stored as that id, and OR ABORT makes a clash with an existing row
        // throw.
        statement.bindLong(1, entity.rowId);
        statement.bindLong(2, entity.authorId);
        String caption = entity.caption;
        if (caption == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, caption);
        }
        // List columns are always bound as strings; for example [u1, u2] becomes ["u1","u2"].
        String jsToUrlString = this.dao.converters.stringListToJson(entity.displayUrls);
        statement.bindString(4, jsToUrlString);
        String jsToVideoString = dao.converters.stringListToJson(entity.videoUrls);
        statement.bindString(5, jsToVideoString);
        String shortcode = entity.shortcode;
        if (shortcode == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, shortcode);
        }
        statement.bindLong(7, entity.timestampPost);
        // Width and height become text such as "[1080,720]", the form jsonToIntegerList reads
        // back.
        String jsToWidth = dao.converters.integerListToJson(entity.width);
        statement.bindString(8, jsToWidth);
        String jsToHeight = dao.converters.integerListToJson(entity.height);
        statement.bindString(9, jsToHeight);
        statement.bindLong(10, entity.timestampDownload);
    }

    public String createQuery() {
        // An id of 0 is stored as NULL so that the database generates one
        return "INSERT OR ABORT INTO `posts` (`id`,`author_id`,`caption`,`displayUrls`,`videoUrls`,`shortcode`,`timestamp_post`,`width`,`height`,`timestamp_download`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }
}
