/*
 * Reacts to the end of the in-app review flow. When the launch task finished successfully, it
 * posts a deferred action for the konfetti view 500 ms later. It then builds an ExoPlayer that
 * plays once and releases itself at the end, hands it to launchConfettiSound with the view's
 * context, and shows a thank-you toast.
 */
package app.audio;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.aromaticnectarineapps.instagramsaver.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import unnamed.DeferredActionRunnable;

public final class ReviewCompleteListener<ResultT> implements OnCompleteListener<Void> {
    /**
     * Gives access to the activity whose views and application context are used here.
     */
    public final ReviewRequestListener requestListener;

    public ReviewCompleteListener(ReviewRequestListener reviewRequestListener) {
        this.requestListener = reviewRequestListener;
    }

    @Override
    public final void onComplete(Task<Void> taskResult) {
        Intrinsics.checkNotNullParameter(taskResult, "taskResult");
        // Only a finished, successful flow leads to the celebration; any other outcome does
        // nothing.
        if (taskResult.isComplete() && taskResult.isSuccessful()) {
            AppCompatActivity activity = this.requestListener.activity;
            View konfettiView = activity.findViewById(R.id.viewKonfetti);
            Intrinsics.checkNotNullExpressionValue(konfettiView, "konfettiView");
            Intrinsics.checkNotNullParameter(konfettiView, "konfettiView");
            // new Handler() binds to the calling thread's looper, so this must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(new DeferredActionRunnable(5, konfettiView), 500L);
            Context context = konfettiView.getContext();
            // The Ref holder lets launchConfettiSound receive the player by reference.
            Ref.ObjectRef playerRef = new Ref.ObjectRef<>();
            Intrinsics.checkNotNull(context);
            SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
            Intrinsics.checkNotNullExpressionValue(player, "builder.build()");
            // Play-when-ready is set before the handover, so playback starts as soon as media is
            // prepared.
            player.setPlayWhenReady(true);
            PlayerReleaseListener playerReleaseListener = new PlayerReleaseListener(player);
            // The release listener frees the player after STATE_ENDED, so no other code has to
            // keep a reference for cleanup.
            player.addListener(playerReleaseListener);
            playerRef.element = player;
            player.setRepeatMode(Player.REPEAT_MODE_OFF);
            ConfettiSoundKt.launchConfettiSound(context, playerRef);
            Toast.makeText(activity.getApplicationContext(), R.string.rate_thank_you, Toast.LENGTH_LONG).show();
        }
    }
}
