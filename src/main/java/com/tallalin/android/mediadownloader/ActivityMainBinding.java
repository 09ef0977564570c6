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
  public final DrawerLayout rootLayout, drawerLayout;
  public final NavigationView navView;

  /** Create view references for a new set of bindings */
  public ActivityMainBinding(
      DrawerLayout rootLayout,
      DrawerLayout drawerLayout,
      FragmentContainerView navHostMainActivity,
      NavigationView navView,
      KonfettiView viewKonfetti
  ) {
    // Keeps only the root, the drawer and the navigation view. References are stored as given,
    // with no lookup or null check.
    this.rootLayout = rootLayout;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootLayout;
  }

  public DrawerLayout getDrawerLayout() {
    return drawerLayout;
  }

  public NavigationView getNavView() {
    return navView;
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
