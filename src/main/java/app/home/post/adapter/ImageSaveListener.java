/*
 * Bridges the image fragment's quick-save callback to the post's save handler. It keeps the
 * holder, the post and the handler from construction. When the callback fires, it reads the save
 * button view from the holder's binding. It passes that view with the stored post to
 * ViewElementClickHolder.dispatchClick, which invokes the two-argument listener.
 */
package app.home.post.adapter;

import android.widget.ImageView;

import app.db.post.PostEntity;

import com.tallalin.android.mediadownloader.home.views.recyclerview.ImageFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the post when the image fragment's callback fires.
 */
public final class ImageSaveListener implements ImageFragment.Callback {
    public final PostCarouselItemViewHolder holder;
    public final PostEntity element;
    public final ViewElementClickHolder saveHandler;

    public ImageSaveListener(PostCarouselItemViewHolder holder, PostEntity element, ViewElementClickHolder saveHandler, HomePagerAdapter adapter) {
        this.holder = holder;
        this.element = element;
        this.saveHandler = saveHandler;
    }

    @Override
    public void onQuickSave() {
        ImageView actionSave = this.holder.binding.getActionSave();
        Intrinsics.checkNotNullExpressionValue(actionSave, "binding.actionSave");
        saveHandler.dispatchClick(actionSave, this.element);
    }
}
