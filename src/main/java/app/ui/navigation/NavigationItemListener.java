/*
 * Handles taps on the main activity's navigation drawer items. A switch on the item id either
 * writes the theme preference and recreates the activity, navigates with the NavController, opens
 * a dialog, or starts an external intent; unmatched ids do nothing. Every path then closes the
 * drawer on the start side and reports the tap as handled. The activity, controller and drawer are
 * fixed at construction.
 */
package app.ui.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.audio.Defaults;
import app.billing.PremiumManager;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.navigation.NavigationView;
import com.tallalin.android.mediadownloader.MainActivity;
import com.tallalin.android.mediadownloader.manager.AppRater;
import com.tallalin.android.mediadownloader.manager.language.LanguageManager;

public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final DrawerLayout drawerLayout;
    public final NavController navController;
    public final MainActivity activity;

    // on navigation item selected.
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Saves 0 when Defaults.themeDark is 1 and 1 otherwise, then recreates the activity.
            case R.id.nav_dark_theme: {
                Activity activity = this.activity;
                Context applicationContext = activity.getApplicationContext();
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the recreated activity can already read the new value.
                SharedPreferences.Editor edit = applicationContext.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
                // store the opposite of the current theme
                if (Defaults.themeDark == 1) {
                    edit.putInt("theme_dark", 0);
                } else {
                    edit.putInt("theme_dark", 1);
                }
                edit.apply();
                // Defaults.themeDark itself is not changed here. recreate rebuilds the activity
                // after the preference write.
                activity.recreate();
                break;
            }
            case R.id.nav_how_to_use: {
                NavDestination destination = this.navController.getCurrentDestination();
                // Navigates only while the home parent fragment is current. A null destination, or
                // any other screen, makes the tap do nothing except close the drawer.
                if (destination != null && destination.getId() == R.id.homeParentFragment) {
                    this.navController.navigate(R.id.action_homeParentFragment_to_fragmentHowToUse, null, null);
                }
                break;
            }
            case R.id.nav_legal: {
                NavDestination destination = this.navController.getCurrentDestination();
                if (destination != null && destination.getId() == R.id.homeParentFragment) {
                    NavController navController = this.navController;
                    Bundle bundle = new Bundle();
                    // The legal screen gets viewpager_location 0 in its arguments.
                    bundle.putInt("viewpager_location", 0);
                    navController.navigate(R.id.action_homeParentFragment_to_nav_legal, bundle, null);
                }
                break;
            }
            case R.id.nav_premium: {
                // premiumChecker may be null, and then this item does nothing.
                PremiumManager premiumManager = this.activity.premiumChecker;
                if (premiumManager != null) {
                    premiumManager.showPremiumDialog();
                    break;
                }
                break;
            }
            case R.id.nav_rate:
                // Hands the activity to the shared AppRater instance to start a review request.
                AppRater.INSTANCE.requestReview(this.activity);
                break;
            case R.id.nav_settings: {
                NavDestination destination = this.navController.getCurrentDestination();
                if (destination != null && destination.getId() == R.id.homeParentFragment) {
                    this.navController.navigate(R.id.action_homeParentFragment_to_nav_settings, null, null);
                }
                break;
            }
            case R.id.nav_language: {
                MainActivity mainActivity = this.activity;
                // The dialog object is built on every tap, but it is shown only when no fragment
                // tagged dialog_language exists yet, so repeated taps do not stack dialogs.
                DialogFragment languageDialog = new LanguageManager.LanguageDialog(mainActivity);
                if (mainActivity.getSupportFragmentManager().findFragmentByTag("dialog_language") == null) {
                    languageDialog.show(mainActivity.getSupportFragmentManager(), "dialog_language");
                    break;
                }
                break;
            }
            case R.id.nav_share: {
                MainActivity mainActivity = this.activity;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", mainActivity.getResources().getString(R.string.app_name));
                intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.example.mediasaver");
                // resolveActivity returns null when no installed app handles a plain-text SEND.
                // The share is then skipped without a message, and startActivity is never reached.
                if (intent.resolveActivity(mainActivity.getPackageManager()) != null) {
                    mainActivity.startActivity(intent);
                }
                break;
            }
            case R.id.nav_write_suggestion: {
                Context context = this.activity;
                // Uri.encode escapes the address before it goes into the mailto URI. The subject
                // is the app name plus " - Suggestion" and is added without escaping.
                String encode = Uri.encode("contact@mediasaver.example");
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + encode + "?subject=" + context.getString(R.string.app_name) + " - Suggestion"));
                // The no-email-client toast shows both when nothing resolves and when starting
                // fails after a successful resolve.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, context.getString(R.string.no_email_client), Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.no_email_client), Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
        // Runs after every case, including unmatched ids and taps that did nothing.
        this.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView the selection was handled, so the tapped item is
        // shown as selected.
        return true;
    }

    public NavigationItemListener(MainActivity mainActivity, NavController navController, DrawerLayout drawerLayout) {
        this.activity = mainActivity;
        this.navController = navController;
        this.drawerLayout = drawerLayout;
    }
}
