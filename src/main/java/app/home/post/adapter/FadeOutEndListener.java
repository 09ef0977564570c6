/*
 * Animation listener that a FadeOutRunnable attaches to its fade-out animation. When that
 * animation ends, it reaches back through the owner to the same text view and hides it. Only the
 * end event changes anything.
 */
package app.home.post.adapter;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

public final class FadeOutEndListener implements Animation.AnimationListener {
    public final FadeOutRunnable owner;

    public FadeOutEndListener(FadeOutRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
        // Hides the text once the fade finishes. GONE also gives up the view's layout space.
        this.owner.textView.setVisibility(View.GONE);
    }

    /**
     * Repeat and start events need no work, so these only run the non-null check on the argument.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
    }
}
