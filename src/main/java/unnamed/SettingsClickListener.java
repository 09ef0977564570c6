/*
 * Handles preference clicks on a SettingsFragment, with kind choosing the action. Kind 0 checks
 * write-storage permission on API 23 and up, then either shows a permission dialog or opens the
 * fragment's directory picker. Kinds 1 to 3 show a confirmation dialog for clearing cookies,
 * deleting all saved posts or deleting all stories. Each handled click returns true, marking it as
 * consumed.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

import com.tallalin.android.mediadownloader.settings.SettingsFragment;
import com.tallalin.android.mediadownloader.settings.SettingsSureDialog;
import com.tallalin.android.mediadownloader.util.PermissionUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements Preference.OnPreferenceClickListener {
   public final int kind;
   public final Object target;

   public SettingsClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean onPreferenceClick(Preference preference) {
      switch(this.kind) {
      case 0: {
         // The permission dialog is shown on the child fragment manager, while the confirmation
         // dialogs below use the parent fragment manager.
         FragmentManager fragmentManager = ((SettingsFragment)this.target).getChildFragmentManager();
         Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
         Activity activity = ((SettingsFragment)this.target).requireActivity();
         Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
         boolean permissionGranted;
         // Below API 23 no runtime check is made.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            PermissionUtil.PermissionDialog permissionDialog = new PermissionUtil.PermissionDialog();
            Bundle bundle = new Bundle();
            // Request 1 here, where the context-menu listeners pass 0.
            bundle.putInt("request", 1);
            permissionDialog.setArguments(bundle);
            permissionDialog.show(fragmentManager, "permission_request");
            permissionGranted = false;
         } else {
            permissionGranted = true;
         }

         if (permissionGranted) {
            // Opened only when permission is already held; otherwise this click only shows the
            // dialog.
            SettingsFragment.openDirectoryPicker((SettingsFragment)this.target);
         }

         return true;
      }
      case 1:
         // A dialog already registered under this tag blocks a second one, so repeated taps do not
         // stack copies; cases 2 and 3 do the same with their own tags.
         if (((SettingsFragment)this.target).getParentFragmentManager().findFragmentByTag("clear_cookies_dialog") == null) {
            new SettingsSureDialog.ClearCookiesDialog().show(((SettingsFragment)this.target).getParentFragmentManager(), "clear_cookies_dialog");
         }

         return true;
      case 2:
         if (((SettingsFragment)this.target).getParentFragmentManager().findFragmentByTag("delete_all_saved_posts") == null) {
            new SettingsSureDialog.SureDeletePostsDialog().show(((SettingsFragment)this.target).getParentFragmentManager(), "delete_all_saved_posts");
         }

         return true;
      case 3:
         if (((SettingsFragment)this.target).getParentFragmentManager().findFragmentByTag("delete_all_stories") == null) {
            new SettingsSureDialog.SureDeleteStoriesDialog().show(((SettingsFragment)this.target).getParentFragmentManager(), "delete_all_stories");
         }

         return true;
      default:
         // Any other kind throws a NullPointerException.
         throw null;
      }
   }
}
