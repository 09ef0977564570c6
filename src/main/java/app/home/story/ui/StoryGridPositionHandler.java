/*
 * Reacts to a tapped grid position by navigating from the story grid to the story list with that
 * position as an argument, then asking the view model's ads manager to show an interstitial.
 */
package app.home.story.ui;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.home.story.viewmodel.HomeViewModel;
import com.aromaticnectarineapps.instagramsaver.R;
import com.tallalin.android.mediadownloader.home.story.StoryGridFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoryGridPositionHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final StoryGridFragment fragment;

    public StoryGridPositionHandler(StoryGridFragment storyGridFragment) {
        super(1);
        this.fragment = storyGridFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer index) {
        // Unboxing means a null index throws NullPointerException before any navigation happens.
        int position = index.intValue();
        // Navigation.findNavController throws when no NavController can be found for
        // nav_host_story_content in the activity.
        NavController navController = Navigation.findNavController(this.fragment.requireActivity(), R.id.nav_host_story_content);
        Intrinsics.checkNotNullExpressionValue(navController, "Navigation.findNavContro\u2026d.nav_host_story_content)");
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // Passing null NavOptions keeps the action's own options; the list destination receives
        // the index under the key position.
        navController.navigate(R.id.action_StoryGridFragment_to_StoryListFragment, bundle, null);
        HomeViewModel homeViewModel = this.fragment.homeStoryViewModel;
        // The tap counts towards an interstitial after navigating. An unset homeStoryViewModel
        // throws instead.
        if (homeViewModel != null) {
            homeViewModel.adsManager.showInterstitialAd();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("homeStoryViewModel");
        throw null;
    }
}
