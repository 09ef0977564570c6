package app.ui.binding;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Plain holder for a panel's root layout and toolbar. Both are set once in the constructor.
 */
public final class ToolbarPanel {
   public final MaterialToolbar toolbar;
   public final LinearLayout rootLayout;

   public ToolbarPanel(LinearLayout rootLayout, LinearLayout v, FragmentContainerView container,
                MaterialToolbar toolbar) {
      this.rootLayout = rootLayout;
      this.toolbar = toolbar;
   }

}
