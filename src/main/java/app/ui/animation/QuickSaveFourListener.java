/*
 * Fourth link in the image quick-save animation chain. When the third-stage animation ends, it
 * loads the fourth-stage animation and plays it on the same view, then hands off to
 * HideViewListener. The view and the fragment are reached through two owner hops, back to
 * QuickSaveTwoImageListener, which holds them.
 */
package app.ui.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aromaticnectarineapps.instagramsaver.R;

import kotlin.jvm.internal.Intrinsics;

public final class QuickSaveFourListener implements Animation.AnimationListener {
    public final QuickSaveThreeListener owner;

    public QuickSaveFourListener(QuickSaveThreeListener quickSaveThreeListener) {
        this.owner = quickSaveThreeListener;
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
        Animation nextAnimation = AnimationUtils.loadAnimation(this.owner.owner.fragment.getContext(), R.anim.anim_quick_save_four);
        Intrinsics.checkNotNullExpressionValue(nextAnimation, "AnimationUtils.loadAnima…nim.anim_quick_save_four)");
        this.owner.owner.imageView.startAnimation(nextAnimation);
        // Attaching the listener after startAnimation is still in time, because animation
        // callbacks fire from later draw passes and not inside startAnimation.
        nextAnimation.setAnimationListener(new HideViewListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
    }
}
