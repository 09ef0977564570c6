package app.home.post;

import java.util.List;

import app.home.post.adapter.PostGridAdapter;
import app.home.post.adapter.PostGridSubmitListCoroutine;

public final class PostListObserver<T> implements q0.r.u {
    /**
     * Despite its name, this field holds the PostGridAdapter.
     */
    public final PostGridAdapter viewModel;

    public PostListObserver(PostGridAdapter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void d(Object obj) {
        List mediaItemList = (List) obj;

        PostGridAdapter localViewModel = this.viewModel;
        // Each update hands its list to a new PostGridSubmitListCoroutine run in the adapter's
        // coroutineScope.
        t0.b0.z.b.r2.l.u1.a.S(localViewModel.coroutineScope, null, null, new PostGridSubmitListCoroutine(localViewModel, mediaItemList, null), 3, null);
    }
}
