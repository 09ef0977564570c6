package app.home.post.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * from PostViewModel
 */
public final class UndoDeleteListener implements View.OnClickListener {

    public final PostViewModel viewModel;

    public UndoDeleteListener(PostViewModel postViewModel) {
        viewModel = postViewModel;
    }

    /**
     * The click view must be non-null. The coroutine is handed to S together with viewModelScope.
     */
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        t0.b0.z.b.r2.l.u1.a.S(viewModel.viewModelScope, null, null, new UndoDeleteCoroutine(this, null), 3, null);
    }
}
