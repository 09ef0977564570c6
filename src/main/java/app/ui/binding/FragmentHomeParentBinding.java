package app.ui.binding;

import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/** Views for the toolbar layout */
public final class ToolbarLayoutHolder {
  public final LinearLayout rootLayout;
  public final FragmentContainerView fragmentContainer;
  public final MaterialToolbar toolbar;

  /** Provide views for the toolbar layout */
  public ToolbarLayoutHolder(
      LinearLayout rootLayout,
      CoordinatorLayout content,
      AppBarLayout appBar,
      FragmentContainerView fragmentContainer,
      MaterialToolbar toolbar
  ) {
    // Keeps only the root, fragment container and toolbar. References are stored as given, with no
    // lookup or null check.
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }
}
