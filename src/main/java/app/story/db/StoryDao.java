/*
 * Contract for storing, updating, finding by pk and deleting stored story rows.
 */
package app.story.db;

public interface StoryDao {
    long insertElement(StoryEntity element);

    void updateElement(StoryEntity element);

    StoryEntity getStoryByPk(long pk);

    void delete(StoryEntity element);

    void deleteAll();
}
