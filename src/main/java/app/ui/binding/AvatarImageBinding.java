package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.story.db.StoryEntity;
import app.home.story.adapter.IntClickHolder;

/**
 * Holds an avatar image and a thumbnail image, plus mMediaSource, mIndex and mProfileModel for a
 * subclass to bind.
 */
public abstract class AvatarImageBinding extends ViewDataBinding {

    public static final int NO_ID;

    static {
        NO_ID = 0;
    }

    public final ImageView avatarImage;
    public final ImageView thumbnailImage;

    public StoryEntity mMediaSource;
    public Integer mIndex;
    public IntClickHolder mProfileModel;

    public AvatarImageBinding(Object bindingComponent, View view, int index, ImageView avatarImage, ImageView thumbnailImage) {
        super(bindingComponent, view, index);
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
    }
}
