package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the tutorial screen. It holds only the tutorial image view.
 */
public abstract class TutorialBindingBase extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final ImageView iconImage;

    public TutorialBindingBase(Object obj, View view, int i, ImageView iconImage) {
        super(obj, view, i);
        this.iconImage = iconImage;
    }
}
