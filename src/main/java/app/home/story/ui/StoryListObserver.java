/*
 * Passes each observed list to the story list adapter by launching AddHeaderCoroutine in the
 * adapter's scope.
 */
package app.home.story.ui;

import androidx.lifecycle.Observer;

import app.home.story.adapter.AddHeaderCoroutine;
import app.home.story.adapter.StoryListAdapter;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StoryListObserver implements Observer {
    public final StoryListAdapter adapter;

    @Override
    public void onChanged(Object o) {
        List list = (List) o;
        // Launching returns immediately, so onChanged returns before the adapter work is done.
        BuildersKt.launch(adapter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new AddHeaderCoroutine(adapter, list, null));
    }

    public StoryListObserver(StoryListAdapter adapter) {
        this.adapter = adapter;
    }
}
