package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.db.post.PostEntity;
import app.home.authorposts.AuthorPostItem;
import app.home.post.listeners.PostViewModel;
import app.home.post.listeners.RemoveElementCoroutine;
import app.home.post.listeners.UndoDeleteListener;

import com.google.android.material.snackbar.Snackbar;
import com.tallalin.android.mediadownloader.home.post.PostListFragment;
import com.tallalin.android.mediadownloader.home.post.views.CustomContextMenuPost;

import java.util.Objects;

/**
 * Callback on a post. Both modes cast fragment to PostListFragment, so it must be one.
 */
public final class PostDeleteHandler extends t0.x.c.l implements t0.x.b.b<PostEntity, t0.r> {
    public final int mode;
    public final Object fragment;

    // Mode 0 opens the context menu for a post; mode 1 deletes it and offers undo.
    @Override
    public final Object j(Object o) {
        t0.r unit = t0.r.a;
        int mode = this.mode;
        String noUsername = null;
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            PostEntity element = (PostEntity) o;
            t0.x.c.k.e(element, "element");
            PostViewModel viewModel = PostListFragment.getHomePostViewModel((PostListFragment) fragment);
            // Ends in NullPointerException if the fragment returns no view model.
            Objects.requireNonNull(viewModel);
            t0.x.c.k.e(element, "databaseElementItem");
            // Removal is handed to RemoveElementCoroutine on the view model's scope before the
            // snackbar is built.
            t0.b0.z.b.r2.l.u1.a.S(viewModel.viewModelScope, null, null, new RemoveElementCoroutine(viewModel, element, null), 3, null);
            PostListFragment postFragment = (PostListFragment) fragment;
            ViewDataBinding binding = postFragment.binding;
            if (binding == null) {
                t0.x.c.k.k("binding");
                throw null;
            }
            View rootView = binding.getRoot();
            Resources resources = postFragment.t();
            Object[] formatArgs = new Object[1];
            // If no author is found for the post, the message is formatted with a null username.
            AuthorPostItem authorPost = PostListFragment.getHomePostViewModel((PostListFragment) fragment).findAuthor(element);
            formatArgs[0] = authorPost != null ? authorPost.username : noUsername;
            Snackbar snackbar = Snackbar.make(rootView,
                    resources.getString(com.aromaticnectarineapps.instagramsaver.R.string.deleted_from, formatArgs), -1);
            t0.x.c.k.d(snackbar, "Snackbar.make(binding.ro\u2026), Snackbar.LENGTH_SHORT)");
            PostViewModel listenerViewModel = PostListFragment.getHomePostViewModel((PostListFragment) fragment);
            // Undo goes to the same view model that received the removal.
            UndoDeleteListener undoListener = new UndoDeleteListener(listenerViewModel);
            snackbar.setAction(snackbar.getContext().getText(com.aromaticnectarineapps.instagramsaver.R.string.undo), undoListener);
            snackbar.show();
            PostListFragment.getHomePostViewModel((PostListFragment) fragment).activityHelper.d();
            return unit;
        }
        PostEntity element = (PostEntity) o;
        t0.x.c.k.e(element, "element");
        PostListFragment postFragment = (PostListFragment) fragment;
        ViewDataBinding binding = postFragment.binding;
        if (binding == null) {
            t0.x.c.k.k("binding");
            throw null;
        }
        View rootView = binding.getRoot();
        t0.x.c.k.d(rootView, "binding.root");
        PostViewModel viewModel = postFragment.homePostViewModel;
        if (viewModel == null) {
            t0.x.c.k.k("homePostViewModel");
            throw null;
        }
        // Mode 0 needs both binding and homePostViewModel. Either missing ends the call in an
        // exception. The menu is shown under the tag custom_context_menu.
        new CustomContextMenuPost(element, rootView, viewModel).N0(postFragment.i(), "custom_context_menu");
        return unit;
    }

    public PostDeleteHandler(int mode, Object fragment) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }
}
