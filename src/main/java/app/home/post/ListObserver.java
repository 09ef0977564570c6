package app.home.post;

import java.util.List;

import app.home.post.adapter.PostAdapter;
import app.home.post.adapter.PostListSubmitListCoroutine;

/**
 * Each new list is handed to a PostListSubmitListCoroutine started in the adapter's
 * coroutineScope.
 */
public final class ListObserver<T> implements q0.r.u {
    public final PostAdapter viewModel;

    public ListObserver(PostAdapter postAdapter) {
        this.viewModel = postAdapter;
    }

    @Override
    public void d(Object value) {
        List list = (List) value;
        PostAdapter postAdapter = this.viewModel;
        t0.b0.z.b.r2.l.u1.a.S(postAdapter.coroutineScope, null, null, new PostListSubmitListCoroutine(postAdapter, list, null), 3, null);
    }
}
