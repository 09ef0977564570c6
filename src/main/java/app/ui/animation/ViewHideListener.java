/*
 * Animation listener that hides one given view when the animation it is attached to ends. The
 * start and repeat callbacks only null-check their argument.
 */
package app.ui.animation;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHideListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // GONE, so the view also gives up its layout space.
        this.view.setVisibility(View.GONE);
    }

    /**
     * The view is set once in the constructor; the listener acts only on this view, whichever view
     * actually ran the animation.
     */
    public final View view;

    public ViewHideListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
