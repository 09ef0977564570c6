/*
 * Query body for the LiveData from AuthorPostDaoImpl.getAll: each call runs the held statement
 * against the DAO's database and maps every row to an AuthorPostItem, returning the whole list, or
 * an empty list when the table has no rows. The statement is kept across calls so each re-query
 * after a table change can reuse it.
 */
package app.home.authorposts;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public class AuthorPostQueryCallable implements Callable {

    public final RoomSQLiteQuery query;
    public final AuthorPostDaoImpl dao;

    public AuthorPostQueryCallable(AuthorPostDaoImpl authorPostDaoImpl, RoomSQLiteQuery query) {
        dao = authorPostDaoImpl;
        this.query = query;
    }

    @Override
    public Object call() {
        // false means the cursor is not copied into memory first; no cancellation signal is
        // passed.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // SELECT * must yield these four columns, or the lookup throws before any row is read.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            final int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_url");
            final int isVerifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_verified");

            // Sized to the row count so the list does not grow while filling; a count of zero
            // gives an empty list.
            final ArrayList<AuthorPostItem> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);

                final String username = cursor.getString(usernameIndex);

                final String profilePicUrl = cursor.getString(profilePicUrlIndex);

                // Any non-zero value means true, matching the 1 or 0 the insert adapter writes.
                final boolean isVerified = cursor.getInt(isVerifiedIndex) != 0;

                final AuthorPostItem item = new AuthorPostItem(id, username, profilePicUrl, isVerified);
                list.add(item);
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // query.release() runs only when this object is garbage-collected, not after each call().
        query.release();
    }
}
