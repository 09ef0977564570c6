package app.db.authorstory;

import q0.b0.a.f.i;
import q0.z.o;

/**
 * Rows are matched by id alone, so the entity's other fields are ignored.
 */
public class AuthorStoryDeletionAdapter extends q0.z.b<AuthorStoryEntity> {
    public AuthorStoryDeletionAdapter(AuthorStoryDaoImpl authorstorydaoimpl, o database) {
        super(database);
    }

    public void d(i statement, AuthorStoryEntity entity) {
        statement.f.bindLong(1, entity.rowId);
    }

    public String b() {
        return "DELETE FROM `authors_story` WHERE `id` = ?";
    }
}
