/*
 * A no-argument callback that closes the post list. It moves the post content nav host up one
 * level, sends a local broadcast with the action release_sound to receivers in this process, and
 * then disables the fragment's back-press callback. These steps run in that order, and none is
 * skipped on success.
 */
package app.home.post;

import androidx.navigation.Navigation;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.activity.OnBackPressedCallback;
import android.content.Intent;

import androidx.navigation.NavController;

import com.aromaticnectarineapps.instagramsaver.R;
import com.tallalin.android.mediadownloader.home.post.PostListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseListAction extends Lambda<Unit> implements Function0<Unit> {
    public final PostListFragment fragment;

    public CloseListAction(PostListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        NavController navController = Navigation.findNavController(fragment.requireActivity(),
                R.id.nav_host_post_content);
        // Throws with this message if the lookup result is null, before any navigation happens.
        Intrinsics.checkNotNullExpressionValue(navController, "Navigation.findNavContro\u2026id.nav_host_post_content)");
        navController.navigateUp();

        // LocalBroadcastManager delivers only inside this app process, and only to receivers
        // registered for this exact action string.
        LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(new Intent("release_sound"));

        // callback is a late-initialized field. If it was never assigned, the exception below is
        // thrown after navigation and the broadcast have already happened.
        OnBackPressedCallback backPressCallback = fragment.callback;
        if (backPressCallback != null) {
            // A disabled callback is skipped by the back-press dispatcher, so later back presses
            // fall through to other handlers.
            backPressCallback.setEnabled(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
