/*
 * Declares the author store's operations: insert returning a new row id, lookup by username,
 * single-row delete and clearing the table.
 */
package app.db.authorstory;

/**
 * Implemented by AuthorStoryDaoImpl.
 */
public interface AuthorStoryDao {
    long insertStoryAuthor(String username, String profilePicUrl, boolean isVerified);

    AuthorStoryEntity getAuthorsByUsername(String username);

    void delete(AuthorStoryEntity author);

    void deleteAll();
}
