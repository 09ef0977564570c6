package app.home.authorposts;

import q0.b0.a.f.i;
import q0.z.c;
import q0.z.o;

public class AuthorPostInsertAdapter extends c<AuthorPostItem> {
    public AuthorPostInsertAdapter(AuthorPostDaoImpl authorPostDaoImpl, o database) {
        super(database);
    }

    @Override
    public String b() {
        // nullif turns an id of 0 into NULL so the database picks the key; OR ABORT fails this
        // statement on a constraint conflict.
        return "INSERT OR ABORT INTO `authors_post` (`id`,`username`,`profile_pic_url`,`is_verified`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void d(i statement, AuthorPostItem item) {
        final long id = item.id;
        // Placeholders are 1-based and must follow the column order in b().
        statement.f.bindLong(1, id);
        final String username = item.username;

            if (username == null) {
                statement.f.bindNull(2);
            } else {
                statement.f.bindString(2, username);
            }
            final String profilePicUrl = item.profilePicUrl;

            if (profilePicUrl == null) {
                statement.f.bindNull(3);
            } else {
                statement.f.bindString(3, profilePicUrl);
            }
            final long isVerified = item.isVerified ? 1 : 0;
            statement.f.bindLong(4, isVerified);
    }
}
