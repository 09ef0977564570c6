package app.home.post;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.aromaticnectarineapps.instagramsaver.R;
import com.tallalin.android.mediadownloader.home.post.PostGridFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateToPostListAction extends Lambda<Unit> implements Function0<Unit> {
    public final PostGridFragment fragment;

    public NavigateToPostListAction(PostGridFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        NavController navController = q0.o.a.e(fragment.u0(),
                R.id.nav_host_post_content);
        t0.x.c.k.d(navController, "Navigation.findNavContro\u2026id.nav_host_post_content)");
        Bundle bundle = new Bundle();
        // Always opens the list at the first item. It uses the same action and "position" key as
        // NavigateToPostListAtAction, but does not reset activityHelper.
        bundle.putInt("position", 0);
        navController.h(R.id.action_postGridFragment_to_postListFragment, bundle, null);
        return Unit.INSTANCE;
    }
}
