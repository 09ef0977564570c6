package app.home.story.adapter;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aromaticnectarineapps.instagramsaver.R;

/**
 * Starts the second part of the story click animation once the first part has ended.
 *
 * @property listener The click listener whose holder and fragment are used.
 */
public final class ClickAnimationListener implements Animation.AnimationListener {
    public final StoryClickListener listener;

    public ClickAnimationListener(StoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the second click animation and starts it on the container.
     *
     * @param arg0 the animation that was played
     */
    @Override  // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation arg0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arg0, "arg0");
        // Runs only once the first animation has ended, so the two parts play one after the other
        // on the container.
        Animation nextAnimation = AnimationUtils.loadAnimation(listener.fragment.requireContext(), R.anim.anim_click_story_two);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nextAnimation, "AnimationUtils.loadAnima…nim.anim_click_story_two)");
        // No listener is set on this second animation, so the chain always stops after two steps.
        listener.holder.binding.container.startAnimation(nextAnimation);
    }

    /**
     * The animation listener is called when the animation is repeated
     *
     * @param arg0 The animation that was repeated.
     */
    @Override  // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation arg0) {
        // Nothing happens on repeat; only the end of the first animation starts the next step.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arg0, "arg0");
    }

    @Override  // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation arg0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arg0, "arg0");
    }
}
