package app.home.authorposts;

/**
 * Declares no methods; AuthorPostDaoImpl only holds the insert and delete adapters.
 */
public interface AuthorPostDao {
}
