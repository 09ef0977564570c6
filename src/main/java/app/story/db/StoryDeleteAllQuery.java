package app.story.db;

import q0.z.o;
import q0.z.z;

/**
 * Removes every row of stories in one statement with no parameters.
 */
public class StoryDeleteAllQuery extends z {

    public StoryDeleteAllQuery(StoryDaoImpl storyDaoImpl, o database) {
        super(database);
    }

    @Override
    public String b() {
        return "DELETE FROM stories";
    }
}
