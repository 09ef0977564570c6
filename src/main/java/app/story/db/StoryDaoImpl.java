package app.story.db;

import q0.z.o;
import q0.z.z;

/**
 * Builds its insert, delete, update and delete-all statements once, all on the same database.
 */
public final class StoryDaoImpl implements StoryDao {
    public final o database;
    public final q0.z.c<StoryEntity> insertAdapter;
    public final q0.z.b<StoryEntity> deleteAdapter;
    public final q0.z.b<StoryEntity> updateAdapter;
    public final z deleteAllQuery;

    public StoryDaoImpl(o database) {
        this.database = database;
        // Each statement object receives this DAO and the database passed in.
        this.insertAdapter = new StoryInsertAdapter(this, database);
        this.deleteAdapter = new StoryDeleteAdapter(this, database);
        this.updateAdapter = new StoryUpdateAdapter(this, database);
        this.deleteAllQuery = new StoryDeleteAllQuery(this, database);
    }
}
