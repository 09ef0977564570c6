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
 * Forwards each new story list to the grid adapter. The field named viewModel holds the adapter,
 * and T is unused.
 */
public final class StoryTrayObserver<T> implements Observer<List<? extends StoryEntity>> {
    public final StoryGridAdapter viewModel;

    public StoryTrayObserver(StoryGridAdapter storyGridAdapter) {
        this.viewModel = storyGridAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(List<? extends StoryEntity> list) {
        StoryGridAdapter storyGridAdapter = this.viewModel;
        // The list is submitted in a coroutine on the adapter's scope, so onChanged returns before
        // the grid updates.
        BuildersKt.launch(storyGridAdapter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitGridListCoroutine(storyGridAdapter, list, null));
    }
}
