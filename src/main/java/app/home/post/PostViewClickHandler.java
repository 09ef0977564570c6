/*
 * Click callback for a post view. It fetches the fragment's post view model, builds a popup menu
 * whose contents MainMenuConfigurator fills in, and shows that menu anchored to the clicked view.
 * A new menu is built on every click, so nothing is cached between clicks.
 */
package app.home.post;

import android.content.Context;
import android.view.View;

import app.home.post.filter.MainMenuConfigurator;
import app.home.post.listeners.PostViewModel;

import com.tallalin.android.mediadownloader.home.post.PostListFragment;

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu;
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostViewClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final PostListFragment fragment;

    public PostViewClickHandler(PostListFragment postListFragment) {
        super(1);
        this.fragment = postListFragment;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view model is looked up at click time, not when the handler is constructed.
        PostViewModel homePostViewModel = PostListFragment.getHomePostViewModel(this.fragment);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(homePostViewModel, "homeViewModel");
        Context context = view.getContext();
        // MainMenuConfigurator gets the view's context, the view itself and the post view model.
        MaterialPopupMenu menu = MaterialPopupMenuBuilderKt.popupMenu(new MainMenuConfigurator(context, view, homePostViewModel));
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The menu is anchored to the clicked view and uses that view's own context.
        menu.show(context, view);
        return Unit.INSTANCE;
    }
}
