package com.tallalin.android.mediadownloader;

import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBinding;

import nl.dionsegijn.konfetti.KonfettiView;

/** Provide views for the activity navigation drawer */
public final class ActivityMainBinding implements ViewBinding {
  public final DrawerLayout leftDrawer, rightDrawer;
  public final NavigationView navigation;

  /** Create view references for a new set of bindings */
  public ActivityMainBinding(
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

  @Override
  public DrawerLayout getRoot() {
    return leftDrawer;
  }

  public DrawerLayout getDrawerLayout() {
    return rightDrawer;
  }

  public NavigationView getNavView() {
    return navigation;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  /** Looks up each view by id; a missing one throws a NullPointerException that names it. */
  public static ActivityMainBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.nav_host_main_activity;
      FragmentContainerView navHostMainActivity = rootView.findViewById(id);
      if (navHostMainActivity == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = rootView.findViewById(id);
      if (viewKonfetti == null) {
        break missingId;
      }

      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      return new ActivityMainBinding(drawerLayout, drawerLayout, navHostMainActivity, navView, viewKonfetti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
