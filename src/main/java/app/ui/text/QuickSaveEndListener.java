/*
 * Ends a chain of animations. When the second animation finishes, it loads anim_quick_save_three
 * with the parent listener's context and starts it on the parent's view. It sets no listener on
 * that third animation, so the sequence stops there. The repeat and start callbacks only check
 * their argument.
 */
package app.ui.text;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aromaticnectarineapps.instagramsaver.R;

import kotlin.jvm.internal.Intrinsics;

public final class QuickSaveEndListener implements Animation.AnimationListener {

    public final QuickSaveStartListener parent;

    public QuickSaveEndListener(QuickSaveStartListener pParent) {
        this.parent = pParent;
    }

    @Override
    public void onAnimationRepeat(Animation pAnimation) {
        Intrinsics.checkNotNullParameter(pAnimation, "arg0");
    }

    @Override
    public void onAnimationEnd(Animation pAnimation) {
        Intrinsics.checkNotNullParameter(pAnimation, "arg0");
        // The context and target view come from the QuickSaveStartListener that created this
        // listener, so all stages run on the same view.
        Animation lAnim = AnimationUtils.loadAnimation(parent.context,
                R.anim.anim_quick_save_three);
        Intrinsics.checkNotNullExpressionValue(lAnim, "AnimationUtils.loadAnima…im.anim_quick_save_three)");
        parent.view.startAnimation(lAnim);
    }

    @Override
    public void onAnimationStart(Animation pAnimation) {
        Intrinsics.checkNotNullParameter(pAnimation, "arg0");
    }
}
