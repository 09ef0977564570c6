/*
 * Binds the settings screen's linear-layout root and its toolbar. inflate builds fragment_settings
 * without a parent and passes it to bind. bind requires the toolbar layout, the settings container
 * and the toolbar, in that order, then casts the root and builds the binding. The toolbar is
 * readable as a field or through getToolbarSettings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the settings screen: its root layout and toolbar. Both are set once in the constructor.
 */
public final class FragmentSettingsBinding implements ViewBinding {
   public final MaterialToolbar toolbar;
   public final LinearLayout rootLayout;

   /**
    * The toolbar layout and container are taken to match bind's lookups; only the root and toolbar
    * are assigned, with no null checks.
    */
   public FragmentSettingsBinding(LinearLayout rootLayout, LinearLayout layoutToolbarSettings, FragmentContainerView container,
                MaterialToolbar toolbar) {
      this.rootLayout = rootLayout;
      this.toolbar = toolbar;
   }

   @Override
   public LinearLayout getRoot() {
      return rootLayout;
   }

   /**
    * Returns the same toolbar object as the public toolbar field.
    */
   public MaterialToolbar getToolbarSettings() {
      return toolbar;
   }

   public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.fragment_settings, null, false));
   }

   /** Looks up each view by id; a missing one throws a NullPointerException that names it. */
   public static FragmentSettingsBinding bind(View rootView) {
      int id;
      missingId: {
         // layout_toolbar_settings is checked first, so a layout missing it fails at once with
         // that id named, before the container or toolbar is looked up.
         id = R.id.layout_toolbar_settings;
         LinearLayout layoutToolbarSettings = rootView.findViewById(id);
         if (layoutToolbarSettings == null) {
            break missingId;
         }

         id = R.id.settings_container;
         FragmentContainerView container = rootView.findViewById(id);
         if (container == null) {
            break missingId;
         }

         id = R.id.toolbar_settings;
         MaterialToolbar toolbarSettings = rootView.findViewById(id);
         if (toolbarSettings == null) {
            break missingId;
         }

         return new FragmentSettingsBinding((LinearLayout) rootView, layoutToolbarSettings, container, toolbarSettings);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
