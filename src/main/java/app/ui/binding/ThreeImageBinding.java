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
     * Assigning these fields directly schedules nothing. They are read when bindings execute or on
     * click.
     */
    public PostEntity itemData;
    /**
     * When itemViewModel is set, this is unboxed on click, so it must not be null then.
     */
    public Integer selectedPosition;
    public IndexClickHolder itemViewModel;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;

    public ThreeImageBinding(Object component, View view, int localFieldCount, ImageView firstImage,
                                ImageView secondImage, ImageView thirdImage) {
        super(component, view, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    public abstract void setElement(PostEntity element);

    public abstract void setPosition(Integer position);

    public abstract void setListener(IndexClickHolder listener);

    public PostEntity getElement() {
        return itemData;
    }

    public Integer getPosition() {
        return selectedPosition;
    }

    public IndexClickHolder getListener() {
        return itemViewModel;
    }

    public static ThreeImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.<ThreeImageBinding>inflateInternal(inflater, R.layout.view_home_post_grid_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
