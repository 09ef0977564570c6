/*
 * Declares the post store's operations: an observed list of all posts, insert, update, delete,
 * lookup by shortcode and clearing.
 */
package app.db.post;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface PostDao {
    LiveData<List<PostEntity>> getAll();

    long insert(PostEntity element);

    void update(PostEntity element);

    void delete(PostEntity element);

    PostEntity findPostByShortcode(String shortcode);

    void deleteAll();
}
