package app.db.authorstory;

import q0.b0.a.f.i;
import q0.z.o;
import q0.z.z;

/**
 * Builds one adapter per statement kind over the same database, and keeps each of them for the
 * lifetime of this object.
 */
public final class AuthorStoryDaoImpl implements AuthorStoryDao {
    public final q0.z.c<AuthorStoryEntity> __insertionAdapterOfAuthorStoryEntity;
    public final o __db;
    public final q0.z.b<AuthorStoryEntity> __deletionAdapterOfAuthorStoryEntity;
    public final z __clearStatement;

    public AuthorStoryDaoImpl(o database) {
        this.__db = database;
        this.__insertionAdapterOfAuthorStoryEntity = new AuthorStoryInsertionAdapter(this, database);
        this.__deletionAdapterOfAuthorStoryEntity = new AuthorStoryDeletionAdapter(this, database);
        this.__clearStatement = new AuthorStoryClearStatement(this, database);
    }

    /**
     * The statement is obtained before c() and handed back through __clearStatement.c(stmt) last.
     */
    public void deleteAll() {
        this.__db.b();
        i stmt = this.__clearStatement.a();
        this.__db.c();
        // l() is reached only if the delete succeeds. g() and the hand-back run whether it
        // succeeds or throws.
        try {
            stmt.a();
            this.__db.l();
        }
        finally {
            this.__db.g();
            this.__clearStatement.c(stmt);
        }
    }
}
