/*
 * Passes the path chosen in the storage chooser to saveElementToPath on the view model held by the
 * given context-menu view.
 */
package app.home.post.filter;

import com.codekidlabs.storagechooser.StorageChooser;
import com.tallalin.android.mediadownloader.home.post.views.CustomContextMenuPost;

import app.home.post.listeners.PostViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ContextMenuPathListener implements StorageChooser.OnSelectListener {

    public final CustomContextMenuPost post;

    public ContextMenuPathListener(CustomContextMenuPost customContextMenuPost) {
        post = customContextMenuPost;
    }

    @Override
    public final void onSelect(String path) {
        PostViewModel viewModel = post.homeViewModel;
        Intrinsics.checkNotNullExpressionValue(path, "path");
        viewModel.saveElementToPath(path);
    }
}
