package app.ui.animation;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final link of the image chain, attached to the animation started by QuickSaveFourListener.
 */
public final class HideViewListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
    }

    // Last step of the image quick-save animation: hides the animated view.
    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
        // Three owner hops lead back to the view held by QuickSaveTwoImageListener.
        this.owner.owner.owner.imageView.setVisibility(View.GONE);
    }

    public final QuickSaveFourListener owner;

    public HideViewListener(QuickSaveFourListener quickSaveFourListener) {
        this.owner = quickSaveFourListener;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
    }
}
