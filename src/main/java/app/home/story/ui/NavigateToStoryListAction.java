/*
 * Moves from the story grid to the story list through the nav host in the fragment's activity,
 * passing position 0 in the arguments.
 */
package app.home.story.ui;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.aromaticnectarineapps.instagramsaver.R;
import com.tallalin.android.mediadownloader.home.story.StoryGridFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateToStoryListAction extends Lambda<Unit> implements Function0<Unit> {
    public final StoryGridFragment fragment;

    @Override
    public Unit invoke() {
        // requireActivity throws when the fragment is detached; the controller is looked up by the
        // nav host view id.
        NavController navController = Navigation.findNavController(fragment.requireActivity(),
                R.id.nav_host_story_content);
        Bundle bundle = new Bundle();
        // This action always passes position 0.
        bundle.putInt("position", 0);
        navController.navigate(R.id.action_StoryGridFragment_to_StoryListFragment, bundle, null);
        return Unit.INSTANCE;
    }

    public NavigateToStoryListAction(StoryGridFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
