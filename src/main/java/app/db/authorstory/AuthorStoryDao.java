package app.db.authorstory;

/**
 * Implemented by AuthorStoryDaoImpl.
 */
public interface AuthorStoryDao {
    long insertStoryAuthor(String username, String profilePicUrl, boolean isVerified);

    void deleteAll();
}
