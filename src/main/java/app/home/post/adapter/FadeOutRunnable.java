/*
 * Fades out a text view of a carousel item holder when run, and must run on the UI thread because
 * it touches views. It loads the quick fade-out animation with the context of the holder's root
 * view. It hands itself to a FadeOutEndListener, which hides the text when the fade ends.
 */
package app.home.post.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

public final class FadeOutRunnable implements Runnable {
    public final PostCarouselItemViewHolder holder;
    public final MaterialTextView textView;

    public FadeOutRunnable(PostCarouselItemViewHolder holder, MaterialTextView textView) {
        this.holder = holder;
        this.textView = textView;
    }

    @Override
    public final void run() {
        View root = this.holder.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        Animation fadeOut = AnimationUtils.loadAnimation(root.getContext(), R.anim.fade_out_quick);
        fadeOut.setAnimationListener(new FadeOutEndListener(this));
        this.textView.startAnimation(fadeOut);
    }
}
