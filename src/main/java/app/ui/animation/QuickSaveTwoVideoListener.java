/*
 * First listener of the video quick-save chain. When the animation it is attached to ends, it
 * plays the second-stage animation on its view and chains to QuickSaveThreeVideoListener. It holds
 * the only references to the fragment and the view; each later link reaches them by walking owner
 * fields back to this object. Stages run in order: two, three, four, then HideViewChainListener
 * sets the view to GONE.
 */
package app.ui.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.aromaticnectarineapps.instagramsaver.R;
import com.tallalin.android.mediadownloader.home.views.recyclerview.VideoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class QuickSaveTwoVideoListener implements Animation.AnimationListener {
    /**
     * This field is used only as the source of a context for loading each stage's animation
     * resource.
     */
    public final VideoFragment fragment;
    /**
     * Every later stage animates this same view, and the final hide step sets it to GONE.
     */
    public final ImageView imageView;

    public QuickSaveTwoVideoListener(VideoFragment videoFragment, ImageView imageView) {
        this.fragment = videoFragment;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
        Animation loadAnimation = AnimationUtils.loadAnimation(this.fragment.getContext(), R.anim.anim_quick_save_two);
        Intrinsics.checkNotNullExpressionValue(loadAnimation, "loadAnimation(context, R.anim.anim_quick_save_two)");
        this.imageView.startAnimation(loadAnimation);
        // A new listener is created for each run, so two overlapping chains do not share stage
        // objects.
        loadAnimation.setAnimationListener(new QuickSaveThreeVideoListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "arg0");
    }
}
