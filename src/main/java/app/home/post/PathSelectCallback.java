package app.home.post;

import com.tallalin.android.mediadownloader.home.post.PostFragment;

public final class PathSelectCallback implements r0.c.a.g {
    public final PostFragment fragment;

    public PathSelectCallback(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(String path) {
        // The chosen path goes straight to saveElementToPath with no check here.
        PostFragment.getViewModel(fragment).saveElementToPath(path);
    }
}
