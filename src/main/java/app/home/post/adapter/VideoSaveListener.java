package app.home.post.adapter;

import android.widget.ImageView;

import app.db.post.PostEntity;

import com.tallalin.android.mediadownloader.home.views.recyclerview.VideoFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the post when the video fragment's callback fires.
 */
public final class VideoSaveListener implements VideoFragment.DoubleTapCallback {
    public final PostCarouselItemViewHolder binding;
    public final PostEntity element;
    public final ViewElementClickHolder saveHandler;

    public VideoSaveListener(PostCarouselItemViewHolder binding, PostEntity element, ViewElementClickHolder saveHandler, HomePagerAdapter adapter) {
        this.binding = binding;
        this.element = element;
        this.saveHandler = saveHandler;
    }

    /**
     * A double tap saves the post the same way as tapping the save button. The actionSave icon is
     * passed as the clicked view.
     */
    @Override
    public void onDoubleTapped() {
        ViewElementClickHolder saveHandler = this.saveHandler;
        ImageView actionSave = this.binding.binding.getActionSave();
        Intrinsics.checkNotNullExpressionValue(actionSave, "binding.actionSave");
        saveHandler.dispatchClick(actionSave, this.element);
    }
}
