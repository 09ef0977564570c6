package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;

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

    public AvatarImageBinding(Object bindingComponent, View view, int localFieldCount, ImageView avatarImage, ImageView thumbnailImage) {
        super(bindingComponent, view, localFieldCount);
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
    }

    public abstract void setMediaSource(StoryEntity mediaSource);

    public abstract void setIndex(Integer index);

    public abstract void setListener(IntClickHolder listener);

    public static AvatarImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.<AvatarImageBinding>inflateInternal(inflater, R.layout.view_home_story_grid_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
