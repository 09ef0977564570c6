/*
 * Rewrites every column of one posts row, chosen by id, for PostDaoImpl.update(), with list fields
 * turned into JSON text through the DAO's shared converters.
 */
package app.db.post;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public class PostUpdateAdapter extends EntityDeletionOrUpdateAdapter<PostEntity> {
    /**
     * Kept only to reach dao.converters during bind().
     */
    public final PostDaoImpl dao;

    public PostUpdateAdapter(PostDaoImpl postDaoImpl, RoomDatabase database) {
        super(database);
        dao = postDaoImpl;
    }

    public void bind(SupportSQLiteStatement statement, PostEntity entity) {
        // Placeholders 1 to 10 follow the SET order in createQuery(); placeholder 11 is the WHERE
        // id.
        statement.bindLong(1, entity.rowId);
        statement.bindLong(2, entity.authorId);
        String caption = entity.caption;
        if (caption == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, caption);
        }
        String displayUrls = dao.converters.stringListToJson(entity.displayUrls);
        statement.bindString(4, displayUrls);
        String videoUrls = dao.converters.stringListToJson(entity.videoUrls);
        statement.bindString(5, videoUrls);
        String shortcode = entity.shortcode;
        if (shortcode == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, shortcode);
        }
        statement.bindLong(7, entity.timestampPost);
        String width = dao.converters.integerListToJson(entity.width);
        statement.bindString(8, width);
        String height = dao.converters.integerListToJson(entity.height);
        statement.bindString(9, height);
        statement.bindLong(10, entity.timestampDownload);
        // The same rowId as placeholder 1, so the matched row keeps its id; if no row has it,
        // nothing is updated and no error is raised.
        statement.bindLong(11, entity.rowId);
    }

    public String createQuery() {
        // OR ABORT makes a constraint conflict throw, and the DAO's transaction then rolls back.
        return "UPDATE OR ABORT `posts` SET `id` = ?,`author_id` = ?,`caption` = ?,`displayUrls` = ?,`videoUrls` = ?,`shortcode` = ?,`timestamp_post` = ?,`width` = ?,`height` = ?,`timestamp_download` = ? WHERE `id` = ?";
    }
}
