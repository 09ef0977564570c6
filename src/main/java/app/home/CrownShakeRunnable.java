/*
 * A self-rescheduling animation loop on the home screen: each run loads the shake_crown animation,
 * plays it on the given view and posts itself back onto the same Handler, so one initial post
 * keeps it cycling.
 */
package app.home;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aromaticnectarineapps.instagramsaver.R;
import com.tallalin.android.mediadownloader.home.HomeParentFragment;

import app.billing.PremiumManager;

/**
 * Shakes the crown every 5000 ms while the user is not premium and the host is visible; once
 * either fails it stops rescheduling.
 */
public final class CrownShakeRunnable implements Runnable {
    public final HomeParentFragment host;
    public final View view;
    public final Handler handler;

    public CrownShakeRunnable(HomeParentFragment host, View view, Handler handler) {
        this.host = host;
        this.view = view;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!PremiumManager.isPremium) {
            if (this.host.isVisible()) {
                Context context = this.host.requireContext();

                Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.shake_crown);
                // A null view skips the animation but still reschedules, so the loop keeps running
                // until premium or hidden.
                if (this.view != null) {
                    this.view.startAnimation(loadAnimation);
                }
                // Each later run repeats both checks, so a change to premium or visibility takes
                // effect within one 5000 ms cycle.
                this.handler.postDelayed(this, 5000L);
                return;
            }
            this.handler.removeCallbacksAndMessages(this);
            return;
        }
        this.handler.removeCallbacksAndMessages(this);
    }
}
