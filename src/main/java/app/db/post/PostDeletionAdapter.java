/*
 * Builds the delete-by-id statement for PostDaoImpl.delete(); only rowId is bound, so the other
 * fields of the passed post don't change which row goes.
 */
package app.db.post;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public class PostDeletionAdapter extends EntityDeletionOrUpdateAdapter<PostEntity> {
    public PostDeletionAdapter(PostDaoImpl postdaoimpl, RoomDatabase database) {
        super(database);
    }

    public void bind(SupportSQLiteStatement statement, PostEntity entity) {
        statement.bindLong(1, entity.rowId);
    }

    public String createQuery() {
        return "DELETE FROM `posts` WHERE `id` = ?";
    }
}
