package app.home.authorposts;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import q0.x.p;
import q0.z.t;

/**
 * Maps every row of query to an AuthorPostItem; a query with no rows yields an empty list.
 */
public class AuthorPostQueryCallable implements Callable {

    public final t query;
    public final AuthorPostDaoImpl dao;

    public AuthorPostQueryCallable(AuthorPostDaoImpl authorPostDaoImpl, t query) {
        dao = authorPostDaoImpl;
        this.query = query;
    }

    @Override
    public Object call() {
        Cursor cursor = q0.z.d0.a.c(dao.database, query, false, null);
        try {
            final int idIndex = p.g(cursor, "id");
            final int usernameIndex = p.g(cursor, "username");
            final int profilePicUrlIndex = p.g(cursor, "profile_pic_url");
            final int isVerifiedIndex = p.g(cursor, "is_verified");

            final ArrayList<AuthorPostItem> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);

                final String username = cursor.getString(usernameIndex);

                final String profilePicUrl = cursor.getString(profilePicUrlIndex);

                // Any non-zero is_verified reads as true.
                final boolean isVerified = cursor.getInt(isVerifiedIndex) != 0;

                final AuthorPostItem item = new AuthorPostItem(id, username, profilePicUrl, isVerified);
                list.add(item);
            }
            return list;
        } finally {
            // Closed in finally, so a failing column read still releases the cursor.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // query.F() runs only when this object is garbage-collected, not after each call().
        query.F();
    }
}
