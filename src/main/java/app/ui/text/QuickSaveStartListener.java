/*
 * Starts a chain of animations on one view. Set as the listener of a first animation, it starts
 * anim_quick_save_two on the stored view when that animation ends. It then attaches a
 * QuickSaveEndListener, which plays anim_quick_save_three after the second animation. The stored
 * context and view are read from here by that second listener.
 */
package app.ui.text;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aromaticnectarineapps.instagramsaver.R;

import kotlin.jvm.internal.Intrinsics;

public final class QuickSaveStartListener implements Animation.AnimationListener {

    public final Context context;
    public final Animation animation;
    public final View view;

    public QuickSaveStartListener(Context pContext, Animation pAnimation, View pView) {
        this.context = pContext;
        this.animation = pAnimation;
        this.view = pView;
    }

    @Override
    public void onAnimationEnd(Animation pAnimation) {
        Intrinsics.checkNotNullParameter(pAnimation, "arg0");
        Animation loadAnimation = AnimationUtils.loadAnimation(context,
                R.anim.anim_quick_save_two);
        Intrinsics.checkNotNullExpressionValue(loadAnimation, "AnimationUtils.loadAnima…anim.anim_quick_save_two)");
        // Marks the stored animation to keep its final transformation after it ends.
        animation.setFillAfter(true);
        view.startAnimation(loadAnimation);
        // startAnimation only schedules the animation for the next draw, so a listener attached
        // right after the call still receives the end callback.
        loadAnimation.setAnimationListener(new QuickSaveEndListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation pAnimation) {
        Intrinsics.checkNotNullParameter(pAnimation, "arg0");
    }

    @Override
    public void onAnimationStart(Animation pAnimation) {
        Intrinsics.checkNotNullParameter(pAnimation, "arg0");
    }
}
