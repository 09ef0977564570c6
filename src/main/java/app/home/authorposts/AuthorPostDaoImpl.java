package app.home.authorposts;

import java.util.concurrent.atomic.AtomicBoolean;

import q0.z.b;
import q0.z.c;
import q0.z.o;

/**
 * Each instance builds its own insert and delete adapters over the same database.
 */
public final class AuthorPostDaoImpl implements AuthorPostDao {
    public final o database;
    public final c<AuthorPostItem> insertAdapter;
    public final b<AuthorPostItem> deleteAdapter;

    public AuthorPostDaoImpl(o database) {
        this.database = database;
        insertAdapter = new AuthorPostInsertAdapter(this, database);
        deleteAdapter = new AuthorPostDeleteAdapter(this, database);
        new AtomicBoolean(false);
    }
}
