package app.ui.binding;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;

import nl.dionsegijn.konfetti.KonfettiView;

/** Provide views for the activity navigation drawer */
public final class DrawerViews {
  public final DrawerLayout leftDrawer, rightDrawer;
  public final NavigationView navigation;

  /** Create view references for a new set of bindings */
  public DrawerViews(
      DrawerLayout leftDrawer,
      DrawerLayout rightDrawer,
      FragmentContainerView rightLayout,
      NavigationView navigation,
      KonfettiView placeholder
  ) {
    // Keeps only the two drawers and the navigation view. References are stored as given, with no
    // lookup or null check.
    this.leftDrawer = leftDrawer;
    this.rightDrawer = rightDrawer;
    this.navigation = navigation;
  }
}
