/*
 * Forwards each observed list to the top tray adapter by launching SubmitTrayListCoroutine in the
 * adapter's own scope.
 */
package app.home.story.ui;

import androidx.lifecycle.Observer;

import app.home.story.adapter.SubmitTrayListCoroutine;
import app.home.story.adapter.TopTrayAdapter;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StoryElementObserver implements Observer {
    public final TopTrayAdapter adapter;

    @Override
    public void onChanged(Object o) {
        List list = (List) o;
        // launch returns at once, so onChanged does not wait; the raw cast throws
        // ClassCastException for a non-List value, while null passes through.
        BuildersKt.launch(adapter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SubmitTrayListCoroutine(adapter, list, null));
    }

    public StoryElementObserver(TopTrayAdapter adapter) {
        this.adapter = adapter;
    }
}
