/*
 * A one-argument callback that navigates from the post grid to the post list, passing the given
 * index under position. After navigating, it asks the grid fragment's view model to show an
 * interstitial ad through activityHelper.
 */
package app.home.post;

import androidx.navigation.Navigation;
import android.os.Bundle;

import androidx.navigation.NavController;

import app.home.post.listeners.PostViewModel;
import com.aromaticnectarineapps.instagramsaver.R;
import com.tallalin.android.mediadownloader.home.post.PostGridFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateToPostListAtAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final PostGridFragment fragment;

    public NavigateToPostListAtAction(PostGridFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer position) {
        // Unboxing a null Integer throws NullPointerException here, before any navigation.
        int pos = position;
        NavController navController = Navigation.findNavController(fragment.requireActivity(),
                R.id.nav_host_post_content);
        Intrinsics.checkNotNullExpressionValue(navController, "Navigation.findNavContro\u2026id.nav_host_post_content)");
        Bundle bundle = new Bundle();
        // For example, an argument of 4 is placed in the bundle as position 4.
        bundle.putInt("position", pos);
        navController.navigate(R.id.action_postGridFragment_to_postListFragment, bundle, null);
        // homePostViewModel is late-initialized. If it is still unset, navigation has already
        // happened and an exception is thrown instead of the ad call.
        PostViewModel homeViewModel = fragment.homePostViewModel;
        if (homeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homePostViewModel");
            throw null;
        }
        homeViewModel.activityHelper.showInterstitialAd();
        return Unit.INSTANCE;
    }
}
