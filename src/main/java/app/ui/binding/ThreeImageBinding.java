package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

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

    public ThreeImageBinding(Object component, View view, int id, ImageView firstImage,
                                ImageView secondImage, ImageView thirdImage) {
        super(component, view, id);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }
}
