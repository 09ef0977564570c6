package app.home.story.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import app.home.story.network.model.Tray;

import com.aromaticnectarineapps.instagramsaver.R;

/**
 * Handles the click event and animation of the story
 *
 * @property holder The view holder that contains the avatar view
 * @property clickHolder A class that holds the click listener for the avatar view
 * @property item The item that was clicked
 * @property fragment The fragment that contains the avatar view
 */
public final class StoryClickListener implements View.OnClickListener {
    public final StoryViewHolder holder;
    public final AvatarClickHolder clickHolder;
    public final Tray item;
    public final Fragment fragment;

    public StoryClickListener(StoryViewHolder holder, AvatarClickHolder clickHolder, Tray item, Fragment fragment) {
        this.holder = holder;
        this.clickHolder = clickHolder;
        this.item = item;
        this.fragment = fragment;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The avatar is marked as animating before the listener runs, so the listener already sees
        // it in that state.
        holder.binding.avatar.setAnimating(true);
        // The listener is called at once; it does not wait for either click animation to finish.
        clickHolder.clickListener.invoke(item, holder.binding.avatar);
        Animation animation = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.anim_click_story_one);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(animation, "AnimationUtils.loadAnima…nim.anim_click_story_one)");
        // The end listener has to be attached before the animation starts, or the second part
        // would never be chained.
        animation.setAnimationListener(new ClickAnimationListener(this));
        holder.binding.container.startAnimation(animation);
    }
}
