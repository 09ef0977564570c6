/*
 * Runs on each LiveData change of the story list; the submission happens inside a coroutine rather
 * than on the observer callback itself.
 */
package app.home.story.ui;

import androidx.lifecycle.Observer;

import app.home.story.adapter.StoryGridAdapter;
import app.home.story.adapter.SubmitGridListCoroutine;
import app.story.db.StoryEntity;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Forwards each new story list to the grid adapter. T is unused.
 */
public final class StoryGridObserver<T> implements Observer<List<? extends StoryEntity>> {
    public final StoryGridAdapter adapter;

    public StoryGridObserver(StoryGridAdapter storyGridAdapter) {
        this.adapter = storyGridAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(List<? extends StoryEntity> list) {
        // Launches in adapter.scope with no extra context and the default start, so onChanged
        // returns at once. The scope's dispatcher runs each submission, and updates that arrive
        // back to back each get their own coroutine.
        BuildersKt.launch(adapter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitGridListCoroutine(adapter, list, null));
    }
}
