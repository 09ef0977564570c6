/*
 * Room deletion adapter for authors_post that matches by primary key alone: bind puts the item's
 * id in the single placeholder, so the item's other fields play no part.
 */
package app.home.authorposts;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public class AuthorPostDeleteAdapter extends EntityDeletionOrUpdateAdapter<AuthorPostItem> {
    public AuthorPostDeleteAdapter(AuthorPostDaoImpl authorPostDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `authors_post` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, AuthorPostItem item) {
        final long id = item.id;
        statement.bindLong(1, id);
    }
}
