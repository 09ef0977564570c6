/*
 * Builds the delete-by-id statement used by AuthorStoryDaoImpl.delete(); only rowId is bound, so
 * two entities with the same id delete the same row.
 */
package app.db.authorstory;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public class AuthorStoryDeletionAdapter extends EntityDeletionOrUpdateAdapter<AuthorStoryEntity> {
    public AuthorStoryDeletionAdapter(AuthorStoryDaoImpl authorstorydaoimpl, RoomDatabase database) {
        super(database);
    }

    public void bind(SupportSQLiteStatement statement, AuthorStoryEntity entity) {
        // Index 1 is the single placeholder in createQuery().
        statement.bindLong(1, entity.rowId);
    }

    public String createQuery() {
        return "DELETE FROM `authors_story` WHERE `id` = ?";
    }
}
