package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the save animation views and the image URL that the subclass loads into loadingImage.
 */
public abstract class SaveAnimBinding extends ViewDataBinding {

    public static final int NO_ID;

    static {
        NO_ID = 0;
    }

    public final FrameLayout containerLayout;
    public final ImageView loadingImage;
    public final ImageView saveAnimImage;
    /**
     * Read in the 0x3 section of the subclass's c().
     */
    public String mImageUrl;

    public SaveAnimBinding(Object bindingComponent, View view, int index, FrameLayout containerLayout, ImageView loadingImage, ImageView saveAnimImage) {
        super(bindingComponent, view, index);
        this.containerLayout = containerLayout;
        this.loadingImage = loadingImage;
        this.saveAnimImage = saveAnimImage;
    }
}
