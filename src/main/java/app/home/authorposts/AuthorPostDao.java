package app.home.authorposts;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Implemented by AuthorPostDaoImpl over the insert and delete adapters and its queries.
 */
public interface AuthorPostDao {
    LiveData<List<AuthorPostItem>> getAll();

    AuthorPostItem getAuthor(String username);

    long insert(AuthorPostItem author);

    void delete(AuthorPostItem author);

    /** Empties authors_post ("delete all saved posts"). */
    void deleteAll();
}
