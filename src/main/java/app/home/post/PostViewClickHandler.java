package app.home.post;

import android.content.Context;
import android.view.View;

import app.home.post.filter.FilterView;
import app.home.post.listeners.PostViewModel;

import com.tallalin.android.mediadownloader.home.post.PostListFragment;

import t0.x.c.k;

/**
 * On tap, opens the filter menu anchored to the tapped view.
 */
public final class PostViewClickHandler extends t0.x.c.l implements t0.x.b.b<View, t0.r> {
    public final PostListFragment fragment;

    public PostViewClickHandler(PostListFragment postListFragment) {
        super(1);
        this.fragment = postListFragment;
    }

    @Override
    public t0.r j(View view) {
        k.e(view, "view");
        PostViewModel homePostViewModel = PostListFragment.getHomePostViewModel(this.fragment);
        k.e(view, "view");
        k.e(homePostViewModel, "homeViewModel");
        Context context = view.getContext();
        // FilterView gets the view's context, the view itself and the post view model.
        r0.d.a.a.e menu = r0.c.a.b.a(new FilterView(context, view, homePostViewModel));
        k.d(context, "context");
        menu.a(context, view);
        return t0.r.a;
    }
}
