/*
 * Observer that forwards each emitted list to the post adapter. It launches a coroutine in the
 * adapter's scope, and that coroutine adds the header and submits the list.
 */
package app.home.post;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.home.post.adapter.PostAdapter;
import app.home.post.adapter.PostListSubmitListCoroutineKt;

public final class ListObserver implements Observer<Object> {
    public final PostAdapter adapter;

    public ListObserver(PostAdapter postAdapter) {
        this.adapter = postAdapter;
    }

    @Override
    public void onChanged(Object value) {
        // The value must be a List; anything else throws ClassCastException here.
        List list = (List) value;
        PostAdapter postAdapter = this.adapter;
        // Each change starts its own coroutine, and earlier ones are not cancelled here.
        BuildersKt.launch(postAdapter.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PostListSubmitListCoroutineKt.addHeaderAndSubmitList(postAdapter, list, continuation));
    }
}
