/*
 * Abstract binding that only passes the component, root view and local field count to
 * ViewDataBinding and declares a default id of 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewOnboardingStoryTwoBinding extends ViewDataBinding {
   public static final int DEFAULT_ID = 0;

   public ViewOnboardingStoryTwoBinding(Object component, View view, int localFieldCount, ImageView icon, TextView label) {
      super(component, view, localFieldCount);
   }
}
