/*
 * Fourth link in the video quick-save animation chain. When the third-stage animation ends, it
 * loads the fourth-stage animation and plays it on the same view, then hands off to
 * HideViewChainListener, which hides the view. The view and the fragment are reached through two
 * owner hops, back to QuickSaveTwoVideoListener.
 */
package app.ui.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aromaticnectarineapps.instagramsaver.R;

import kotlin.jvm.internal.Intrinsics;

public final class QuickSaveFourVideoListener implements Animation.AnimationListener {
    public final QuickSaveThreeVideoListener owner;

    public QuickSaveFourVideoListener(QuickSaveThreeVideoListener quickSaveThreeVideoListener) {
        this.owner = quickSaveThreeVideoListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
        // The fragment must still be attached, so that getContext() returns a context for loading
        // the animation resource.
        Animation loadAnimation = AnimationUtils.loadAnimation(this.owner.owner.fragment.getContext(), R.anim.anim_quick_save_four);
        Intrinsics.checkNotNullExpressionValue(loadAnimation, "loadAnimation(context, R…nim.anim_quick_save_four)");
        this.owner.owner.imageView.startAnimation(loadAnimation);
        // Attaching the listener after startAnimation is still in time, because animation
        // callbacks fire from later draw passes.
        loadAnimation.setAnimationListener(new HideViewChainListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
    }
}
