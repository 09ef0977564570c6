package app.db.post;

import q0.b0.a.f.i;
import q0.z.o;

/**
 * Rewrites every column of the post that has the same id.
 */
public class PostUpdateAdapter extends q0.z.b<PostEntity> {
    public final PostDaoImpl dao;

    public PostUpdateAdapter(PostDaoImpl PostDaoImpl, o database) {
        super(database);
        dao = PostDaoImpl;
    }

    /**
     * Placeholders 1 to 10 match the SET list, and placeholder 11 matches the WHERE id.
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
        String displayUrls = dao.converters.stringListToJson(entity.displayUrls);
        statement.f.bindString(4, displayUrls);
        String videoUrls = dao.converters.stringListToJson(entity.videoUrls);
        statement.f.bindString(5, videoUrls);
        String shortcode = entity.shortcode;
        if (shortcode == null) {
            statement.f.bindNull(6);
        } else {
            statement.f.bindString(6, shortcode);
        }
        statement.f.bindLong(7, entity.timestampPost);
        String width = dao.converters.integerListToJson(entity.width);
        statement.f.bindString(8, width);
        String height = dao.converters.integerListToJson(entity.height);
        statement.f.bindString(9, height);
        statement.f.bindLong(10, entity.timestampDownload);
        // rowId is bound both as the new id and as the id in WHERE, so an update never moves a row
        // to another id.
        statement.f.bindLong(11, entity.rowId);
    }

    public String b() {
        return "UPDATE OR ABORT `posts` SET `id` = ?,`author_id` = ?,`caption` = ?,`displayUrls` = ?,`videoUrls` = ?,`shortcode` = ?,`timestamp_post` = ?,`width` = ?,`height` = ?,`timestamp_download` = ? WHERE `id` = ?";
    }
}
