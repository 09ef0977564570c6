package app.home.story.adapter;

import app.story.db.StoryEntity;

import com.tallalin.android.mediadownloader.home.views.recyclerview.VideoFragment;

/**
 * Passes the save action view and the element to the click holder when VideoFragment
 * reports its callback.
 *
 * @property holder The view holder that is used to bind the data to the view.
 * @property clickHolder This is a holder class that holds the click listener.
 * @property element The story element shown by the video.
 */
public final class VideoActionSaveListener implements VideoFragment.DoubleTapCallback {
    public final BindingViewHolder holder;
    public final ViewElementClickHolder clickHolder;
    public final StoryEntity element;

    public VideoActionSaveListener(BindingViewHolder holder, ViewElementClickHolder clickHolder, StoryEntity element) {
        this.holder = holder;
        this.clickHolder = clickHolder;
        this.element = element;
    }

    @Override  // com.tallalin.android.mediadownloader.home.views.recyclerview.VideoFragment.DoubleTapCallback
    public void onDoubleTapped() {
        // Always passes actionSave as the view, whatever part of the video was double-tapped,
        // together with the element fixed when this listener was created.
        this.clickHolder.onElementClick(this.holder.binding.getActionSave(), this.element);
    }
}
