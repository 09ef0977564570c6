/*
 * Abstract binding for a grid cell with a post image and two badge images, holding the element,
 * position and click holder as public state. Getters return these fields directly, while the
 * abstract setters leave storing them and scheduling a rebind to a subclass such as
 * ClickableFrameBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;

import app.db.post.PostEntity;
import app.home.post.adapter.IndexClickHolder;

public abstract class ThreeImageBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    /**
     * Null until setElement runs; the getter returns it as is.
     */
    public PostEntity itemData;
    /**
     * When listener is set, this is unboxed on click, so it must not be null then.
     */
    public Integer position;
    public IndexClickHolder listener;
    public final ImageView postImage;
    public final ImageView carouselBadge;
    public final ImageView videoBadge;

    public ThreeImageBinding(Object component, View view, int localFieldCount, ImageView postImage,
                                ImageView carouselBadge, ImageView videoBadge) {
        super(component, view, localFieldCount);
        this.postImage = postImage;
        this.carouselBadge = carouselBadge;
        this.videoBadge = videoBadge;
    }

    /**
     * All three setters are abstract; the getters below read the same public fields, so they also
     * see direct writes.
     */
    public abstract void setElement(PostEntity element);

    public abstract void setPosition(Integer position);

    public abstract void setListener(IndexClickHolder listener);

    public PostEntity getElement() {
        return itemData;
    }

    public Integer getPosition() {
        return position;
    }

    public IndexClickHolder getListener() {
        return listener;
    }

    public static ThreeImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.<ThreeImageBinding>inflateInternal(inflater, R.layout.view_home_post_grid_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
