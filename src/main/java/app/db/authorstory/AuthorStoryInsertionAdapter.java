package app.db.authorstory;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

/**
 * Writes one AuthorStoryEntity into authors_story using the INSERT text from createQuery().
 */
public class AuthorStoryInsertionAdapter extends EntityInsertionAdapter<AuthorStoryEntity> {
    public AuthorStoryInsertionAdapter(AuthorStoryDaoImpl authorstorydaoimpl, RoomDatabase database) {
        super(database);
    }

    /**
     * Placeholder numbers must follow the column order in createQuery(): 1 id, 2 username, 3
     * profile_pic_url, 4 is_verified. A null username or URL is bound as NULL.
     */
    public void bind(SupportSQLiteStatement statement, AuthorStoryEntity entity) {
        boolean verified = true;
        statement.bindLong(1, entity.rowId);
        String username = entity.username;
        if (username == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, username);
        }
        String profilePicUrl = entity.profilePicUrl;
        if (profilePicUrl == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, profilePicUrl);
        }
        // is_verified is stored as 1 or 0. The readers map any non-zero value back to true.
        if (!entity.isVerified) {
            verified = false;
        }
        statement.bindLong(4, verified ? 1 : 0);
    }

    public String createQuery() {
        // An id of 0 is stored as NULL so that the database generates one
        return "INSERT OR ABORT INTO `authors_story` (`id`,`username`,`profile_pic_url`,`is_verified`) VALUES (nullif(?, 0),?,?,?)";
    }
}
