package app.db.authorstory;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import q0.x.p;
import q0.z.t;

/**
 * Reads every row returned by the given query into a new list. It returns an empty list when
 * nothing matches.
 */
public class AuthorStoryListCallable implements Callable<List<AuthorStoryEntity>> {
    public final AuthorStoryDaoImpl dao;
    public final t query;

    public AuthorStoryListCallable(AuthorStoryDaoImpl authorstorydaoimpl, t query) {
        this.dao = authorstorydaoimpl;
        this.query = query;
    }

    public List<AuthorStoryEntity> call() {
        // The cursor is closed in finally, even when reading a row throws.
        Cursor cursor = q0.z.d0.a.c(this.dao.__db, this.query, false, null);
        try {
            // Indexes are looked up by column name once, before the loop, so the query's column
            // order does not matter.
            int rowIdIndex = p.g(cursor, "id");
            int usernameIndex = p.g(cursor, "username");
            int authorProfilePicUrlIndex = p.g(cursor, "profile_pic_url");
            int authorIsVerifiedIndex = p.g(cursor, "is_verified");
            // The list is presized to the row count.
            ArrayList<AuthorStoryEntity> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(rowIdIndex);
                String user = cursor.getString(usernameIndex);
                String picUrl = cursor.getString(authorProfilePicUrlIndex);
                boolean verified = cursor.getInt(authorIsVerifiedIndex) != 0;
                items.add(new AuthorStoryEntity(id, user, picUrl, verified));
            }
            return items;
        }
        finally {
            cursor.close();
        }
    }

    /**
     * query.F() runs only when this callable is collected, so call() can be repeated on the same
     * query until then.
     */
    public void finalize() {
        this.query.F();
    }
}
