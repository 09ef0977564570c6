package app.story.db;

import q0.b0.a.f.i;
import q0.z.o;

/**
 * Deletes one story row, matched only by id; the other fields are ignored.
 */
public class StoryDeleteAdapter extends q0.z.b {

    public StoryDeleteAdapter(StoryDaoImpl storyDaoImpl, o database) {
        super(database);
    }

    @Override
    public String b() {
        return "DELETE FROM `stories` WHERE `id` = ?";
    }

    @Override
    public void d(i statement, Object item) {
        statement.f.bindLong(1, ((StoryEntity) item).storyId);
    }
}
