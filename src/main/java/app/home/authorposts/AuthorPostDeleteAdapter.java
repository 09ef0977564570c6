package app.home.authorposts;

import q0.b0.a.f.i;
import q0.z.b;
import q0.z.o;

public class AuthorPostDeleteAdapter extends b<AuthorPostItem> {
    public AuthorPostDeleteAdapter(AuthorPostDaoImpl authorPostDaoImpl, o database) {
        super(database);
    }

    @Override
    public String b() {
        // Matches on id alone; an id absent from the table deletes nothing.
        return "DELETE FROM `authors_post` WHERE `id` = ?";
    }

    @Override
    public void d(i statement, AuthorPostItem item) {
        final long id = item.id;
        statement.f.bindLong(1, id);
    }
}
