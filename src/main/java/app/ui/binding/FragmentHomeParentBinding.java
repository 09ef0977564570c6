/*
 * Binds the home screen's linear-layout root, which holds a coordinator layout, an app bar, a
 * fragment container and a toolbar. inflate creates the layout without a parent and passes it to
 * bind. bind requires all four views, throws for the first one missing, and then casts the root
 * and builds the binding. The container and toolbar are reachable as fields or through
 * getNavHostHome and getToolbarHome.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/** Views for the toolbar layout */
public final class FragmentHomeParentBinding implements ViewBinding {
  public final LinearLayout rootLayout;
  public final FragmentContainerView fragmentContainer;
  public final MaterialToolbar toolbar;

  /** Provide views for the toolbar layout */
  public FragmentHomeParentBinding(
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

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Returns the same container as the fragmentContainer field, the view whose id is nav_host_home.
   */
  public FragmentContainerView getNavHostHome() {
    return fragmentContainer;
  }

  public MaterialToolbar getToolbarHome() {
    return toolbar;
  }

  /**
   * Passing a null parent with attachToParent false returns the root unattached for the caller to
   * place.
   */
  public static FragmentHomeParentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_home_parent, null, false));
  }

  /** Looks up each view by id; a missing one throws a NullPointerException that names it. */
  public static FragmentHomeParentBinding bind(View rootView) {
    int id;
    missingId: {
      // The coordinator layout and app bar are checked before the container and toolbar. A layout
      // lacking either one therefore fails here, though the binding does not keep them.
      id = R.id.home_coordinator_layout;
      CoordinatorLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.nav_host_home;
      FragmentContainerView navHostHome = rootView.findViewById(id);
      if (navHostHome == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      MaterialToolbar toolbarHome = rootView.findViewById(id);
      if (toolbarHome == null) {
        break missingId;
      }

      return new FragmentHomeParentBinding((LinearLayout) rootView, content, appBar, navHostHome, toolbarHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
