package app.home.story.ui;

import androidx.lifecycle.Observer;

import app.home.story.adapter.SubmitTrayListCoroutine;
import app.home.story.adapter.TopTrayAdapter;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StoryElementObserver implements Observer {
    public final TopTrayAdapter viewModel;

    @Override
    public void onChanged(Object o) {
        List list = (List) o;
        TopTrayAdapter viewModel = this.viewModel;
        BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SubmitTrayListCoroutine(viewModel, list, null));
    }

    public StoryElementObserver(TopTrayAdapter viewModel) {
        this.viewModel = viewModel;
    }
}
