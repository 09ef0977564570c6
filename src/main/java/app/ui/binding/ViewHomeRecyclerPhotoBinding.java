/*
 * Declares the data-binding base for one photo page. A subclass hands the container, photo and
 * save animation views to the constructor and implements setImageUrl. inflate builds that subclass
 * from the view_home_recycler_photo layout, and getSaveAnimImg and getImageUrl read the view and
 * the URL back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;

/**
 * Holds the save animation views and the image URL that the subclass loads into photoImage.
 */
public abstract class ViewHomeRecyclerPhotoBinding extends ViewDataBinding {

    public static final int NO_ID;

    static {
        NO_ID = 0;
    }

    public final FrameLayout containerLayout;
    public final ImageView photoImage;
    public final ImageView saveAnimImage;
    /**
     * Read in the 0x3 section of the subclass's executeBindings().
     */
    public String mImageUrl;

    public ViewHomeRecyclerPhotoBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout containerLayout, ImageView photoImage, ImageView saveAnimImage) {
        super(bindingComponent, view, localFieldCount);
        this.containerLayout = containerLayout;
        this.photoImage = photoImage;
        this.saveAnimImage = saveAnimImage;
    }

    public abstract void setImageUrl(String imageUrl);

    public String getImageUrl() {
        // Returns the field as last assigned, which is null until something sets it.
        return mImageUrl;
    }

    public static ViewHomeRecyclerPhotoBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false leaves the root detached, so the caller must add
        // it to a container.
        return ViewDataBinding.<ViewHomeRecyclerPhotoBinding>inflateInternal(inflater, R.layout.view_home_recycler_photo, null, false, DataBindingUtil.getDefaultComponent());
    }

    public ImageView getSaveAnimImg() {
        return saveAnimImage;
    }
}
