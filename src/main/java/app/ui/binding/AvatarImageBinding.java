/*
 * Abstract data binding for the story grid item layout. It keeps the story image and video badge
 * views that a subclass constructor passes in, and declares setters for the media source, index
 * and click holder that a subclass must implement. The static inflate method builds an instance
 * from view_home_story_grid_item with the default binding component.
 */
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
 * Holds a story image and a video badge, plus mMediaSource, mIndex and mListener for a subclass
 * to bind.
 */
public abstract class AvatarImageBinding extends ViewDataBinding {

    public static final int NO_ID;

    static {
        NO_ID = 0;
    }

    public final ImageView storyImage;
    public final ImageView videoBadge;

    public StoryEntity mMediaSource;
    public Integer mIndex;
    public IntClickHolder mListener;

    public AvatarImageBinding(Object bindingComponent, View view, int localFieldCount, ImageView storyImage, ImageView videoBadge) {
        super(bindingComponent, view, localFieldCount);
        this.storyImage = storyImage;
        this.videoBadge = videoBadge;
    }

    public abstract void setMediaSource(StoryEntity mediaSource);

    public abstract void setIndex(Integer index);

    public abstract void setListener(IntClickHolder listener);

    /**
     * With attachToParent true, the inflated root is added to parent at once; with false, parent
     * is only used for layout parameters.
     */
    public static AvatarImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.<AvatarImageBinding>inflateInternal(inflater, R.layout.view_home_story_grid_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
