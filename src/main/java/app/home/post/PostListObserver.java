/*
 * On each LiveData update, treats the value as a list and launches a coroutine on the adapter's
 * scope that passes it to addHeaderAndSubmitList. onChanged returns without waiting for that
 * submit to finish.
 */
package app.home.post;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.home.post.adapter.PostGridAdapter;
import app.home.post.adapter.PostGridSubmitListCoroutineKt;

public final class PostListObserver implements Observer<Object> {
    public final PostGridAdapter adapter;

    public PostListObserver(PostGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(Object obj) {
        List mediaItemList = (List) obj;

        PostGridAdapter adapter = this.adapter;
        // EmptyCoroutineContext adds nothing, so the coroutine runs in the adapter scope's own
        // context. With CoroutineStart.DEFAULT, it is scheduled right away.
        BuildersKt.launch(adapter.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PostGridSubmitListCoroutineKt.addHeaderAndSubmitList(adapter, mediaItemList, continuation));
    }
}
