package app.audio;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.aromaticnectarineapps.instagramsaver.R;

import nl.dionsegijn.konfetti.KonfettiView;

import q0.b.c.o;

import r0.e.b.b.k1;
import r0.e.b.b.m1;
import r0.e.b.b.v;
import r0.e.b.e.a.g.r;

import t0.x.c.k;
import t0.x.c.w;

import u0.a.l0;

import unnamed.DeferredActionRunnable;

/**
 * Runs when the in-app review flow finishes. It shows confetti, plays a sound and shows a
 * thank-you toast only on success.
 */
public final class ReviewCompleteListener<ResultT> implements r0.e.b.e.a.g.a<Void> {
    public final ReviewRequestListener requestListener;

    public ReviewCompleteListener(ReviewRequestListener reviewRequestListener) {
        this.requestListener = reviewRequestListener;
    }

    @Override
    public final void a(r<Void> taskResult) {
        k.e(taskResult, "taskResult");
        // The completion flag is read under the task's lock
        boolean complete;
        synchronized (taskResult.a) {
            complete = taskResult.c;
        }
        // Both checks must hold: the task has finished and it reports success. A failed or
        // unfinished flow does nothing.
        if (complete && taskResult.e()) {
            o activity = this.requestListener.activity;
            View konfettiView = (KonfettiView) activity.findViewById(R.id.viewKonfetti);
            k.d(konfettiView, "konfettiView");
            k.e(konfettiView, "konfettiView");
            // Confetti starts 500 ms later on the looper of the calling thread.
            new Handler().postDelayed(new DeferredActionRunnable(5, konfettiView), 500L);
            Context context = konfettiView.getContext();
            w playerRef = new w<>();
            k.c(context);
            m1 player = new k1(context).a();
            k.d(player, "builder.build()");
            player.I(true);
            PlayerReleaseListener playerReleaseListener = new PlayerReleaseListener(player);
            player.r();
            // The listener lets the player release itself once playback ends, so nothing else has
            // to hold on to it.
            player.c.h.addIfAbsent(new v(playerReleaseListener));
            // The player goes into a shared ref so the coroutine started below can reach it.
            playerRef.f = player;
            player.T(0);
            t0.b0.z.b.r2.l.u1.a.S(t0.b0.z.b.r2.l.u1.a.b(l0.b), null, null, new PlaySoundCoroutine2(context, playerRef, null), 3, null);
            Toast.makeText(activity.getApplicationContext(), R.string.rate_thank_you, 1).show();
        }
    }
}
