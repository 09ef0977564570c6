/*
 * Abstract data-binding base for a story onboarding page. It forwards the component, the root view
 * and the field count to ViewDataBinding and keeps the page's button as a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewOnboardingStoryBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final MaterialButton button;

    public ViewOnboardingStoryBinding(Object bindingComponent, View view, int localFieldCount, MaterialButton button,
                             TextView titleText,
                             TextView subtitleText,
                             TextView subtitle2Text) {
        super(bindingComponent, view, localFieldCount);

        this.button = button;
    }
}
