/*
 * Declares the data-binding base for the view_onboarding_post layout. inflate builds a subclass,
 * which passes the tutorial image to the constructor, and getImgTutorial returns that image.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;

/**
 * Base for the tutorial screen. It holds only the tutorial image view.
 */
public abstract class ViewOnboardingPostBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final ImageView tutorialImage;

    public ViewOnboardingPostBinding(Object bindingComponent, View view, int localFieldCount, ImageView tutorialImage) {
        super(bindingComponent, view, localFieldCount);
        this.tutorialImage = tutorialImage;
    }

    public static ViewOnboardingPostBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and left detached, so the caller places the root.
        return ViewDataBinding.<ViewOnboardingPostBinding>inflateInternal(inflater, R.layout.view_onboarding_post, null, false, DataBindingUtil.getDefaultComponent());
    }

    public ImageView getImgTutorial() {
        return tutorialImage;
    }
}
