/*
 * Third link in the image quick-save animation chain. When the second-stage animation ends, it
 * plays the third-stage animation on the view held by its owner, QuickSaveTwoImageListener. It
 * then chains to QuickSaveFourListener, passing itself as that listener's owner. The start and
 * repeat callbacks only null-check their argument.
 */
package app.ui.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aromaticnectarineapps.instagramsaver.R;

import kotlin.jvm.internal.Intrinsics;

public final class QuickSaveThreeListener implements Animation.AnimationListener {
    /**
     * This is the only path from here to the shared fragment and view; later links reach them
     * through this field.
     */
    public final QuickSaveTwoImageListener owner;

    public QuickSaveThreeListener(QuickSaveTwoImageListener quickSaveTwoImageListener) {
        this.owner = quickSaveTwoImageListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
        // The owner's fragment supplies the context, so it must still be attached when the second
        // stage ends.
        Animation nextAnimation = AnimationUtils.loadAnimation(this.owner.fragment.getContext(), R.anim.anim_quick_save_three);
        Intrinsics.checkNotNullExpressionValue(nextAnimation, "AnimationUtils.loadAnima…im.anim_quick_save_three)");
        this.owner.imageView.startAnimation(nextAnimation);
        // Passing this keeps the owner chain intact, so the fourth stage can reach the view via
        // owner.owner.
        nextAnimation.setAnimationListener(new QuickSaveFourListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
    }
}
