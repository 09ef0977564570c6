package app.home.post;

import android.content.Intent;

import androidx.navigation.NavController;

import com.aromaticnectarineapps.instagramsaver.R;
import com.tallalin.android.mediadownloader.home.post.PostListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseListAction extends Lambda<Unit> implements Function0<Unit> {
    public final PostListFragment fragment;

    public CloseListAction(PostListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        NavController navController = q0.o.a.e(fragment.u0(),
                R.id.nav_host_post_content);
        t0.x.c.k.d(navController, "Navigation.findNavContro\u2026id.nav_host_post_content)");
        // The list is popped first, then the "release_sound" intent is sent, then the callback's
        // flag is cleared.
        navController.j();

        q0.t.a.d.a(fragment.w0()).c(new Intent("release_sound"));

        // A missing callback throws after navigation and the intent have already happened.
        q0.a.d backPressCallback = fragment.backPressCallback;
        if (backPressCallback != null) {
            backPressCallback.a = false;
        } else {
            t0.x.c.k.k("callback");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
