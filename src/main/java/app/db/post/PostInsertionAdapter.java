package app.db.post;

import q0.b0.a.f.i;
import q0.z.o;

/**
 * Writes one PostEntity into posts. The four list fields are stored as JSON text through
 * dao.converters.
 */
public class PostInsertionAdapter extends q0.z.c<PostEntity> {
    public final PostDaoImpl dao;
    public PostInsertionAdapter(PostDaoImpl postDaoImpl, o database) {
        super(database);
        dao = postDaoImpl;
    }

    /**
     * Placeholders 1 to 10 must match the column order in b(). Only caption (3) and shortcode (6)
     * may be bound as NULL.
     */
    public void d(i statement, PostEntity entity) {
        statement.f.bindLong(1, entity.rowId);
        statement.f.bindLong(2, entity.authorId);
        String caption = entity.caption;
        if (caption == null) {
            statement.f.bindNull(3);
        } else {
            statement.f.bindString(3, caption);
        }
        // List fields are always bound as strings, and an empty list is stored as "[]".
        String jsToUrlString = this.dao.converters.stringListToJson(entity.displayUrls);
        statement.f.bindString(4, jsToUrlString);
        String jsToVideoString = dao.converters.stringListToJson(entity.videoUrls);
        statement.f.bindString(5, jsToVideoString);
        String shortcode = entity.shortcode;
        if (shortcode == null) {
            statement.f.bindNull(6);
        } else {
            statement.f.bindString(6, shortcode);
        }
        // Both timestamps are bound as raw long values.
        statement.f.bindLong(7, entity.timestampPost);
        String jsToWidth = dao.converters.integerListToJson(entity.width);
        statement.f.bindString(8, jsToWidth);
        String jsToHeight = dao.converters.integerListToJson(entity.height);
        statement.f.bindString(9, jsToHeight);
        statement.f.bindLong(10, entity.timestampDownload);
    }

    public String b() {
        // An id of 0 is stored as NULL so that the database generates one
        return "INSERT OR ABORT INTO `posts` (`id`,`author_id`,`caption`,`displayUrls`,`videoUrls`,`shortcode`,`timestamp_post`,`width`,`height`,`timestamp_download`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }
}
