package app.db.authorstory;

import q0.b0.a.f.i;
import q0.z.o;

/**
 * Writes one AuthorStoryEntity into authors_story using the INSERT text from b().
 */
public class AuthorStoryInsertionAdapter extends q0.z.c<AuthorStoryEntity> {
    public AuthorStoryInsertionAdapter(AuthorStoryDaoImpl authorstorydaoimpl, o database) {
        super(database);
    }

    /**
     * Placeholder numbers must follow the column order in b(): 1 id, 2 username, 3
     * profile_pic_url, 4 is_verified. A null username or URL is bound as NULL.
     */
    public void d(i statement, AuthorStoryEntity entity) {
        boolean z = true;
        statement.f.bindLong(1, entity.rowId);
        String str = entity.username;
        if (str == null) {
            statement.f.bindNull(2);
        } else {
            statement.f.bindString(2, str);
        }
        String str2 = entity.profilePicUrl;
        if (str2 == null) {
            statement.f.bindNull(3);
        } else {
            statement.f.bindString(3, str2);
        }
        // is_verified is stored as 1 or 0. The readers map any non-zero value back to true.
        if (!entity.isVerified) {
            z = false;
        }
        statement.f.bindLong(4, z ? 1 : 0);
    }

    public String b() {
        // An id of 0 is stored as NULL so that the database generates one
        return "INSERT OR ABORT INTO `authors_story` (`id`,`username`,`profile_pic_url`,`is_verified`) VALUES (nullif(?, 0),?,?,?)";
    }
}
