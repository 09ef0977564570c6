/*
 * A no-argument callback that navigates from the post grid to the post list in the post content
 * nav host. It always passes 0 under the argument key position.
 */
package app.home.post;

import androidx.navigation.Navigation;
import android.os.Bundle;

import androidx.navigation.NavController;

import com.aromaticnectarineapps.instagramsaver.R;
import com.tallalin.android.mediadownloader.home.post.PostGridFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateToPostListAction extends Lambda<Unit> implements Function0<Unit> {
    public final PostGridFragment fragment;

    public NavigateToPostListAction(PostGridFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        NavController navController = Navigation.findNavController(fragment.requireActivity(),
                R.id.nav_host_post_content);
        // Throws with this message if the nav controller lookup returns null.
        Intrinsics.checkNotNullExpressionValue(navController, "Navigation.findNavContro\u2026id.nav_host_post_content)");
        // It uses the same key and action as NavigateToPostListAtAction, which sends an index
        // chosen by the caller instead of the fixed 0.
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        navController.navigate(R.id.action_postGridFragment_to_postListFragment, bundle, null);
        return Unit.INSTANCE;
    }
}
