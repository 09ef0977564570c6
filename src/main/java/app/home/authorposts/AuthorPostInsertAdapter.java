/*
 * Room insertion adapter that writes one AuthorPostItem as an authors_post row, binding its four
 * fields in the column order of the insert statement.
 */
package app.home.authorposts;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public class AuthorPostInsertAdapter extends EntityInsertionAdapter<AuthorPostItem> {
    public AuthorPostInsertAdapter(AuthorPostDaoImpl authorPostDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL and any other id as given; on a constraint
        // conflict OR ABORT fails the statement, e.g. inserting id 7 twice.
        return "INSERT OR ABORT INTO `authors_post` (`id`,`username`,`profile_pic_url`,`is_verified`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, AuthorPostItem item) {
        final long id = item.id;
        // Placeholders are 1-based and must follow the column order in createQuery().
        statement.bindLong(1, id);
        final String username = item.username;

            if (username == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, username);
            }
            final String profilePicUrl = item.profilePicUrl;

            if (profilePicUrl == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, profilePicUrl);
            }
            // Stored as 1 or 0, matching the non-zero check used when the DAO and query callable
            // read the column back.
            final long isVerified = item.isVerified ? 1 : 0;
            statement.bindLong(4, isVerified);
    }
}
