package app.ui.animation;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final link of the video chain, attached to the animation started by QuickSaveFourVideoListener.
 */
public final class HideViewChainListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
    }

    // Last step of the video quick-save animation: hides the animated view.
    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
        // Three owner hops lead back to the view held by QuickSaveTwoVideoListener.
        this.owner.owner.owner.imageView.setVisibility(View.GONE);
    }

    public final QuickSaveFourVideoListener owner;

    public HideViewChainListener(QuickSaveFourVideoListener quickSaveFourVideoListener) {
        this.owner = quickSaveFourVideoListener;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
    }
}
