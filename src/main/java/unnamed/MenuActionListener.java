/*
 * Answers clicks in the app's list dialogs, with kind choosing which dialog and target type it
 * serves. In the post context menu (kind 0) and the story context menu (kind 2), the first item
 * records the element in the view model. It then either shows a storage-permission dialog or opens
 * a StorageChooser whose static select callback is bound to that menu. The post menu's other items
 * copy the post link or caption, or open the post in the Instagram app or another viewer; kinds 1
 * and 3 only cancel the target's dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.aromaticnectarineapps.instagramsaver.R;
import com.codekidlabs.storagechooser.StorageChooser;
import com.codekidlabs.storagechooser.models.Config;
import com.google.android.material.snackbar.Snackbar;
import com.tallalin.android.mediadownloader.home.post.views.CustomContextMenuPost;
import com.tallalin.android.mediadownloader.home.post.views.DialogPrivatePost;
import com.tallalin.android.mediadownloader.home.story.views.CustomContextMenuStory;
import com.tallalin.android.mediadownloader.manager.language.LanguageManager;
import com.tallalin.android.mediadownloader.util.PermissionUtil;

import kotlin.jvm.internal.Intrinsics;
import app.home.post.filter.ContextMenuPathListener;
import app.home.story.menu.SavePathCallback;

public final class MenuActionListener implements DialogInterface.OnClickListener {
   /**
    * Selects the behaviour and the cast applied to target: 0 CustomContextMenuPost, 1
    * DialogPrivatePost.PrivatePostDialog, 2 CustomContextMenuStory, 3
    * LanguageManager.LanguageDialog; a target of another type fails with ClassCastException on
    * click.
    */
   public final int kind;
   public final Object target;

   public MenuActionListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      // Read once and used by both permission checks below.
      int sdkVersion = Build.VERSION.SDK_INT;
      switch(this.kind) {
      case 0:
         // which is the index of the tapped list item; indexes above 3 fall to default and do
         // nothing.
         switch(which) {
         case 0: {
            CustomContextMenuPost menu = (CustomContextMenuPost)this.target;
            // Set before the permission check, so the view model holds this element whether the
            // chooser opens now or the permission dialog is shown instead.
            menu.homeViewModel.selectedElement = menu.databaseElementItem;
            FragmentActivity activity = menu.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
            Activity permissionActivity = ((CustomContextMenuPost)this.target).requireActivity();
            Intrinsics.checkNotNullExpressionValue(permissionActivity, "requireActivity()");
            boolean permissionAlreadyGranted;
            // Below API 23 storage permission is granted at install time, so no runtime check is made.
            if (sdkVersion >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(permissionActivity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
               PermissionUtil.PermissionDialog permissionDialog = new PermissionUtil.PermissionDialog();
               Bundle bundle = new Bundle();
               // The permission dialog receives request 0 in its arguments, the same value the
               // story menu passes; the settings screen passes 1.
               bundle.putInt("request", 0);
               permissionDialog.setArguments(bundle);
               permissionDialog.show(fragmentManager, "permission_request");
               permissionAlreadyGranted = false;
            } else {
               permissionAlreadyGranted = true;
            }

            // When the permission dialog was shown, no chooser opens on this click.
            if (permissionAlreadyGranted) {
               // Storage permission is available: open the directory chooser
               CustomContextMenuPost pickerOwner = (CustomContextMenuPost)this.target;
               Config options = new Config();
               FragmentActivity pickerActivity = pickerOwner.requireActivity();
               Activity hostActivity = pickerOwner.requireActivity();
               Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
               // The chooser gets the platform fragment manager from getFragmentManager(), not the
               // support manager that shows the permission dialog.
               options.setFragmentManager(hostActivity.getFragmentManager());
               options.setShowMemoryBar(true);
               options.setAllowCustomPath(true);
               options.setMemorybarHeight(2.0F);
               options.setSecondaryAction("dir");
               options.setScheme(pickerActivity.getResources().getIntArray(R.array.default_light));
               StorageChooser picker = new StorageChooser(pickerActivity, options);
               // The callback is a static field, so it must be set before show() runs, and it
               // replaces any callback a previous menu installed.
               StorageChooser.onSelectListener = new ContextMenuPathListener(pickerOwner);
               picker.show();
            }
            break;
         }
         case 1: {
            // Copies the link without a scheme: shortcode abc gives instagram.com/p/abc. A short
            // snackbar on the menu's layout then confirms the copy.
            CustomContextMenuPost.copyToClipboard((CustomContextMenuPost)this.target, "instagram.com/p/" + ((CustomContextMenuPost)this.target).databaseElementItem.shortcode);
            Snackbar snackbar = Snackbar.make(((CustomContextMenuPost)this.target).layout, R.string.copied_link, Snackbar.LENGTH_SHORT);
            Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(layout, R.\u2026k, Snackbar.LENGTH_SHORT)");
            snackbar.show();
            break;
         }
         case 2: {
            CustomContextMenuPost menu = (CustomContextMenuPost)this.target;
            CustomContextMenuPost.copyToClipboard(menu, menu.databaseElementItem.caption);
            Snackbar snackbar = Snackbar.make(((CustomContextMenuPost)this.target).layout, R.string.copied_caption, Snackbar.LENGTH_SHORT);
            Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(layout, R.\u2026n, Snackbar.LENGTH_SHORT)");
            snackbar.show();
            break;
         }
         case 3: {
            CustomContextMenuPost menu = (CustomContextMenuPost)this.target;
            String shortcode = menu.databaseElementItem.shortcode;
            Context context = menu.getContext();
            Intrinsics.checkNotNullParameter(shortcode, "shortcode");
            String url = "https://www.instagram.com/p/" + shortcode;

            try {
               Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
               // Restricting the intent to the Instagram package makes startActivity throw
               // ActivityNotFoundException when that app cannot handle it, which drops into the
               // catch below.
               intent.setPackage("com.instagram.android");
               if (context != null) {
                  context.startActivity(intent);
               }
            } catch (ActivityNotFoundException notInstalled) {
               // The fallback sends the same URL with no package set, so any app that handles it
               // can open it; a null context skips both attempts.
               if (context != null) {
                  context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
               }
            }
            break;
         }
         default:
            break;
         }
         break;
      case 1: {
         // which is ignored here; getDialog() is null when the fragment has no dialog, and then
         // nothing happens.
         Dialog dialog = ((DialogPrivatePost.PrivatePostDialog)this.target).getDialog();
         if (dialog != null) {
            dialog.cancel();
         }
         break;
      }
      case 2:
         // The story menu acts only on item 0; any other index does nothing.
         if (which == 0) {
            CustomContextMenuStory menu = (CustomContextMenuStory)this.target;
            // Stored before the permission check for the same reason as in the post menu.
            menu.homeViewModel.setLastItem(menu.databaseElementItem);
            FragmentActivity activity = ((CustomContextMenuStory)this.target).requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
            Activity permissionActivity = ((CustomContextMenuStory)this.target).requireActivity();
            Intrinsics.checkNotNullExpressionValue(permissionActivity, "requireActivity()");
            boolean permissionAlreadyGranted;
            // Same check as the post menu: on API 23 and up, a missing WRITE_EXTERNAL_STORAGE
            // grant shows the permission dialog instead of the chooser.
            if (sdkVersion >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(permissionActivity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
               PermissionUtil.PermissionDialog permissionDialog = new PermissionUtil.PermissionDialog();
               Bundle bundle = new Bundle();
               bundle.putInt("request", 0);
               permissionDialog.setArguments(bundle);
               permissionDialog.show(fragmentManager, "permission_request");
               permissionAlreadyGranted = false;
            } else {
               permissionAlreadyGranted = true;
            }

            if (permissionAlreadyGranted) {
               // Storage permission is available: open the directory chooser
               CustomContextMenuStory pickerOwner = (CustomContextMenuStory)this.target;
               Config options = new Config();
               FragmentActivity pickerActivity = pickerOwner.requireActivity();
               Activity hostActivity = pickerOwner.requireActivity();
               Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
               options.setFragmentManager(hostActivity.getFragmentManager());
               options.setShowMemoryBar(true);
               options.setAllowCustomPath(true);
               options.setMemorybarHeight(2.0F);
               options.setSecondaryAction("dir");
               options.setScheme(pickerActivity.getResources().getIntArray(R.array.default_light));
               StorageChooser picker = new StorageChooser(pickerActivity, options);
               // Replaces the static callback, including one left by the post menu, with one bound
               // to this story menu before show() runs.
               StorageChooser.onSelectListener = new SavePathCallback(pickerOwner);
               picker.show();
            }
         }
         // return has the same effect as break here, since nothing follows the switch.
         return;
      case 3: {
         Dialog dialog = ((LanguageManager.LanguageDialog)this.target).getDialog();
         if (dialog != null) {
            dialog.cancel();
         }
         break;
      }
      default:
         // Any other kind throws a NullPointerException.
         throw null;
      }

   }
}
