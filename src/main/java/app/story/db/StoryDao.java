package app.story.db;

/**
 * Data access for the stories table; StoryDaoImpl holds its statements.
 */
public interface StoryDao {
}
