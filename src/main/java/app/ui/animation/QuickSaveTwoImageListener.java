/*
 * First listener of the image quick-save chain. When the animation it is attached to ends, it
 * plays the second-stage animation on its view and chains to QuickSaveThreeListener. It holds the
 * only references to the fragment and the view; each later link reaches them by walking owner
 * fields back to this object. Stages run strictly in order (two, three, four, then hide), each one
 * started from the end callback of the one before.
 */
package app.ui.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.aromaticnectarineapps.instagramsaver.R;
import com.tallalin.android.mediadownloader.home.views.recyclerview.ImageFragment;

import kotlin.jvm.internal.Intrinsics;

public final class QuickSaveTwoImageListener implements Animation.AnimationListener {
    /**
     * Every later stage animates this same view, and the final hide step sets it to GONE.
     */
    public final ImageView imageView;
    /**
     * This field is used only as the source of a context for loading each stage's animation
     * resource.
     */
    public final ImageFragment fragment;

    public QuickSaveTwoImageListener(ImageFragment imageFragment, ImageView imageView) {
        this.fragment = imageFragment;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
        Animation nextAnimation = AnimationUtils.loadAnimation(this.fragment.getContext(), R.anim.anim_quick_save_two);
        Intrinsics.checkNotNullExpressionValue(nextAnimation, "AnimationUtils.loadAnima…anim.anim_quick_save_two)");
        this.imageView.startAnimation(nextAnimation);
        // A new listener is created for each run, so two overlapping chains do not share stage
        // objects.
        nextAnimation.setAnimationListener(new QuickSaveThreeListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
    }
}
