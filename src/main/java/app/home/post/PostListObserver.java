package app.home.post;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.home.post.adapter.PostGridAdapter;
import app.home.post.adapter.PostGridSubmitListCoroutineKt;

public final class PostListObserver implements Observer<Object> {
    /**
     * Despite its name, this field holds the PostGridAdapter.
     */
    public final PostGridAdapter viewModel;

    public PostListObserver(PostGridAdapter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Object obj) {
        List mediaItemList = (List) obj;

        PostGridAdapter localViewModel = this.viewModel;
        // Each update hands its list to a new PostGridSubmitListCoroutine run in the adapter's
        // coroutineScope.
        BuildersKt.launch(localViewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PostGridSubmitListCoroutineKt.addHeaderAndSubmitList(localViewModel, mediaItemList, continuation));
    }
}
