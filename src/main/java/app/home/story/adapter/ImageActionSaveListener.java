package app.home.story.adapter;

import app.story.db.StoryEntity;

import com.tallalin.android.mediadownloader.home.views.recyclerview.ImageFragment;

/**
 * Passes the save action view and the element to the click holder when ImageFragment
 * reports its callback.
 *
 * @property holder The holder of the view.
 * @property clickHolder A class that holds a click listener for a view element.
 * @property element The story element shown by the image.
 */
public final class ImageActionSaveListener implements ImageFragment.Callback {
    public final BindingViewHolder holder;
    public final ViewElementClickHolder clickHolder;
    public final StoryEntity element;

    public ImageActionSaveListener(BindingViewHolder holder, ViewElementClickHolder clickHolder, StoryEntity element) {
        this.holder = holder;
        this.clickHolder = clickHolder;
        this.element = element;
    }

    @Override  // com.tallalin.android.mediadownloader.home.views.recyclerview.ImageFragment.Callback
    public void onQuickSave() {
        // Always passes actionSave as the view on a quick save, together with the element fixed
        // when this listener was created.
        this.clickHolder.onElementClick(this.holder.binding.getActionSave(), this.element);
    }
}
