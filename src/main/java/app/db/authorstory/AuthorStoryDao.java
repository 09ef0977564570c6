package app.db.authorstory;

/**
 * Implemented by AuthorStoryDaoImpl. It declares no queries of its own.
 */
public interface AuthorStoryDao {
}
