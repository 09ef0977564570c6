package app.db.post;

import q0.b0.a.f.i;
import q0.z.o;

public class PostDeletionAdapter extends q0.z.b<PostEntity> {
    public PostDeletionAdapter(PostDaoImpl postdaoimpl, o database) {
        super(database);
    }

    /**
     * Only rowId is bound, so the match is by id alone.
     */
    public void d(i statement, PostEntity entity) {
        statement.f.bindLong(1, entity.rowId);
    }

    public String b() {
        return "DELETE FROM `posts` WHERE `id` = ?";
    }
}
