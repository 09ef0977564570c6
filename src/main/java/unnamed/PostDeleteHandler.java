/*
 * Handles a PostEntity with one of two behaviours chosen by mode, both working on a
 * PostListFragment held as an Object. Mode 0 opens a CustomContextMenuPost dialog for the post
 * through the fragment's child fragment manager, giving it the fragment's root view and view
 * model. Mode 1 removes the post through the view model and shows a short snackbar naming the
 * post's author. Its undo action is an UndoDeleteListener on the same view model, and after the
 * snackbar it asks the activity helper to show an interstitial ad. Both modes read the fragment's
 * binding and throw if it is not yet set, so they must run after the fragment has assigned it.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.db.post.PostEntity;
import app.home.authorposts.AuthorPostItem;
import app.home.post.listeners.PostViewModel;
import app.home.post.listeners.UndoDeleteListener;

import com.google.android.material.snackbar.Snackbar;
import com.tallalin.android.mediadownloader.home.post.PostListFragment;
import com.tallalin.android.mediadownloader.home.post.views.CustomContextMenuPost;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostDeleteHandler extends Lambda<Unit> implements Function1<PostEntity, Unit> {
    public final int mode;
    /**
     * Must be a PostListFragment; each use casts it, so any other type fails with
     * ClassCastException.
     */
    public final Object fragment;

    // Mode 0 opens the context menu for a post; mode 1 deletes it and offers undo.
    @Override
    public final Unit invoke(PostEntity element) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        // Mode 0 falls through to the context-menu path below; any mode other than 0 or 1 throws
        // NullPointerException via throw null.
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(element, "element");
            PostViewModel viewModel = PostListFragment.getHomePostViewModel((PostListFragment) fragment);
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(element, "databaseElementItem");
            // Removal is handed to removeElement on the view model's scope before the
            // snackbar is built.
            viewModel.removeElement(element);
            PostListFragment postFragment = (PostListFragment) fragment;
            ViewDataBinding binding = postFragment.binding;
            // A null binding means the Kotlin lateinit field was never assigned, so this throws
            // UninitializedPropertyAccessException naming binding.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View rootView = binding.getRoot();
            Resources resources = postFragment.getResources();
            Object[] formatArgs = new Object[1];
            AuthorPostItem authorPost = PostListFragment.getHomePostViewModel((PostListFragment) fragment).findAuthor(element);
            // If findAuthor returns no author item, null is passed as the sole format argument of
            // the deleted_from string.
            formatArgs[0] = authorPost != null ? authorPost.username : null;
            Snackbar snackbar = Snackbar.make(rootView,
                    resources.getString(com.aromaticnectarineapps.instagramsaver.R.string.deleted_from, formatArgs), Snackbar.LENGTH_SHORT);
            Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(binding.ro\u2026), Snackbar.LENGTH_SHORT)");
            PostViewModel listenerViewModel = PostListFragment.getHomePostViewModel((PostListFragment) fragment);
            // The undo listener is built on the same view model that removed the post.
            UndoDeleteListener undoListener = new UndoDeleteListener(listenerViewModel);
            snackbar.setAction(snackbar.getContext().getText(com.aromaticnectarineapps.instagramsaver.R.string.undo), undoListener);
            snackbar.show();
            // The ad request comes after show(), so the snackbar is already queued when the ad is
            // triggered.
            PostListFragment.getHomePostViewModel((PostListFragment) fragment).activityHelper.showInterstitialAd();
            return unit;
        }
        Intrinsics.checkNotNullParameter(element, "element");
        PostListFragment postFragment = (PostListFragment) fragment;
        ViewDataBinding binding = postFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View rootView = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
        // Unlike mode 1, this path reads the homePostViewModel field directly and throws if it is
        // uninitialized.
        PostViewModel viewModel = postFragment.homePostViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homePostViewModel");
            throw null;
        }
        // The dialog is added to the child fragment manager under the tag custom_context_menu.
        new CustomContextMenuPost(element, rootView, viewModel).show(postFragment.getChildFragmentManager(), "custom_context_menu");
        return unit;
    }

    public PostDeleteHandler(int mode, Object fragment) {
        // Arity 1 matches the single PostEntity parameter of invoke.
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }
}
