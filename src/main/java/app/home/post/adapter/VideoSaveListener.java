/*
 * Bridges the video fragment's double-tap callback to the post's save handler, in the same way
 * ImageSaveListener does for the image callback. The holder, post and handler are fixed at
 * construction. On each double tap it takes the save button view from the holder's binding. It
 * sends that view and the stored post through dispatchClick.
 */
package app.home.post.adapter;

import android.widget.ImageView;

import app.db.post.PostEntity;

import com.tallalin.android.mediadownloader.home.views.recyclerview.VideoFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the post when the video fragment's callback fires.
 */
public final class VideoSaveListener implements VideoFragment.DoubleTapCallback {
    public final PostCarouselItemViewHolder holder;
    public final PostEntity element;
    public final ViewElementClickHolder saveHandler;

    public VideoSaveListener(PostCarouselItemViewHolder holder, PostEntity element, ViewElementClickHolder saveHandler, HomePagerAdapter adapter) {
        this.holder = holder;
        this.element = element;
        this.saveHandler = saveHandler;
    }

    @Override
    public void onDoubleTapped() {
        ImageView actionSave = this.holder.binding.getActionSave();
        Intrinsics.checkNotNullExpressionValue(actionSave, "binding.actionSave");
        saveHandler.dispatchClick(actionSave, this.element);
    }
}
