package app.db.authorstory;

import q0.z.o;
import q0.z.z;

/**
 * This has no WHERE clause, so every row of authors_story is removed. Used by deleteAll.
 */
public class AuthorStoryClearStatement extends z {
    public AuthorStoryClearStatement(AuthorStoryDaoImpl authorstorydaoimpl, o database) {
        super(database);
    }

    public String b() {
        return "DELETE FROM authors_story";
    }
}
