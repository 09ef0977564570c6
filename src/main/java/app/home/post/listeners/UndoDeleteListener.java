/*
 * Handles a click by launching UndoDeleteCoroutine on the view model's viewModelScope, so the work
 * runs in that scope rather than on the click thread.
 */
package app.home.post.listeners;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * from PostViewModel
 */
public final class UndoDeleteListener implements View.OnClickListener {

    public final PostViewModel viewModel;

    public UndoDeleteListener(PostViewModel postViewModel) {
        viewModel = postViewModel;
    }

    /**
     * The click view must be non-null. The coroutine is launched in viewModelScope.
     */
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // The coroutine is created with a null completion. When launch starts it, launch supplies
        // the real completion through create, which builds a fresh instance.
        BuildersKt.launch(viewModel.viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UndoDeleteCoroutine(this, null));
    }
}
