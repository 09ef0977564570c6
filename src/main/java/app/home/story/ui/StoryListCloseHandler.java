/*
 * Closes the story list: it moves the story nav host up one level and sends a local release_sound
 * broadcast. It then disables the fragment's back-press callback, so later back presses go to
 * other handlers.
 */
package app.home.story.ui;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.aromaticnectarineapps.instagramsaver.R;
import com.tallalin.android.mediadownloader.home.story.StoryListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoryListCloseHandler extends Lambda<Unit> implements Function0<Unit> {
    public final StoryListFragment fragment;

    public StoryListCloseHandler(StoryListFragment storyListFragment) {
        super(0);
        this.fragment = storyListFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        NavController navController = Navigation.findNavController(this.fragment.requireActivity(), R.id.nav_host_story_content);
        Intrinsics.checkNotNullExpressionValue(navController, "Navigation.findNavContro\u2026d.nav_host_story_content)");
        // The boolean returned by navigateUp is ignored, so the broadcast and the callback change
        // run even if nothing was popped.
        navController.navigateUp();
        // LocalBroadcastManager delivers the release_sound intent only inside this app's process.
        LocalBroadcastManager.getInstance(this.fragment.requireContext()).sendBroadcast(new Intent("release_sound"));
        OnBackPressedCallback onBackPressedCallback = this.fragment.callback;
        if (onBackPressedCallback != null) {
            onBackPressedCallback.setEnabled(false);
            return Unit.INSTANCE;
        }
        // An unset callback throws here, after the navigation and the broadcast have already taken
        // effect.
        Intrinsics.throwUninitializedPropertyAccessException("callback");
        throw null;
    }
}
