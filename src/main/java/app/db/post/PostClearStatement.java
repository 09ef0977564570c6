package app.db.post;

import q0.z.o;
import q0.z.z;

/**
 * This has no WHERE clause, so every post is removed.
 */
public class PostClearStatement extends z {
    public PostClearStatement(PostDaoImpl postDaoImpl, o database) {
        super(database);
    }

    public String b() {
        return "DELETE FROM posts";
    }
}
