/*
 * Runs one click handler whose behaviour is picked by an integer action id, casting the stored
 * target to the type that id expects before acting on it. Depending on the id it opens settings,
 * starts quick-save animations, sends feedback mail, routes consent links, clears cookies, or
 * wipes saved posts or stories. The id and target are fixed at construction, so they must be
 * paired correctly, or the cast in onClick throws ClassCastException on the first click. Cases
 * that own a dialog dismiss it as their last step, after their work has been started. Id 12, and
 * any id outside 0 to 15, throws NullPointerException.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.snackbar.Snackbar
import com.tallalin.android.mediadownloader.home.ads.AdCustomContextMenu
import com.tallalin.android.mediadownloader.home.database.MediaDownloaderDatabase
import com.tallalin.android.mediadownloader.home.story.StoryFragment
import com.tallalin.android.mediadownloader.manager.AppRater
import com.tallalin.android.mediadownloader.manager.ConsentManager
import com.tallalin.android.mediadownloader.manager.DialogLoginSuccess
import com.tallalin.android.mediadownloader.settings.SettingsSureDialog
import app.home.post.PostNukeTableJob
import app.home.post.QuickSaveClickListener
import app.home.story.ui.NukeTableCoroutine
import app.home.story.ui.QuickSaveHandler
import app.ui.text.QuickSaveStartListener
import app.settings.NukePostsAndAuthorsCoroutine
import app.settings.NukeStoriesAndAuthorsCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * actionId selects the branch in onClick, and target is untyped, so each branch casts it on its
 * own terms.
 */
class ClickActionListener(val actionId: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            // The tag is what the fragment manager files the menu under, so it can be looked up
            // again later.
            0 -> AdCustomContextMenu().show((target as AppCompatActivity).supportFragmentManager, "custom_ad_context_menu")
            1 -> {
                // Cases 1, 3 and 4 differ only in which holder they unwrap, and each navigates the
                // main nav host to settings. requireActivity throws IllegalStateException if the
                // fragment is detached when the click lands.
                val activity = (target as QuickSaveClickListener).fragment.requireActivity()
                val navController = activity.findNavController(R.id.nav_host_main_activity)
                navController.navigate(R.id.nav_settings)
            }
            2 -> {
                val img = target as ImageView
                val context = img.context
                // Case 5 repeats this same sequence on its own target.
                val animation = AnimationUtils.loadAnimation(context, R.anim.anim_quick_save_one)
                // fillAfter keeps the last frame applied once the animation ends, so the image
                // does not snap back before the listener reacts.
                animation.fillAfter = true
                animation.setAnimationListener(QuickSaveStartListener(context, animation, img))
                img.startAnimation(animation)
            }
            3 -> {
                val activity = (target as StoryFragment.RequestReceiver).fragment.requireActivity()
                val navController = activity.findNavController(R.id.nav_host_main_activity)
                navController.navigate(R.id.nav_settings)
            }
            4 -> {
                val activity = (target as QuickSaveHandler).fragment.requireActivity()
                val navController = activity.findNavController(R.id.nav_host_main_activity)
                navController.navigate(R.id.nav_settings)
            }
            5 -> {
                val img = target as ImageView
                val context = img.context
                val animation = AnimationUtils.loadAnimation(context, R.anim.anim_quick_save_one)
                animation.fillAfter = true
                animation.setAnimationListener(QuickSaveStartListener(context, animation, img))
                img.startAnimation(animation)
            }
            6 -> (target as AppRater.FeedbackDialog).dismiss()

            7 -> {
                val ctx = (target as AppRater.FeedbackDialog).requireContext()

                // For example, an app name of "Saver" gives the subject "Saver - Suggestion". Only
                // the address is passed through Uri.encode.
                val uriText = ("mailto:" + Uri.encode("support@app.example") +
                        "?subject=" +
                        ctx.getString(R.string.app_name) + " - Suggestion")

                val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(uriText))

                try {
                    // A null from resolveActivity means no installed app handles SENDTO mailto, so
                    // a toast is shown instead. The catch still covers startActivity throwing
                    // after the check has passed.
                    if (sendIntent.resolveActivity(ctx.packageManager) != null) {
                        ctx.startActivity(sendIntent)
                    } else {
                        Toast.makeText(ctx, ctx.getString(R.string.no_email_client), Toast.LENGTH_LONG).show()
                    }
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(ctx, ctx.getString(R.string.no_email_client), Toast.LENGTH_LONG).show()
                    e.printStackTrace()
                }
                (target as AppRater.FeedbackDialog).dismiss()
            }
            8 -> {
                val activity = (target as ConsentManager.ConsentDialog).requireActivity()
                // Cases 8 and 9 fetch the NavHostFragment through the fragment manager and read
                // its controller. They differ only in the viewpager_location value, 1 here and 0
                // in case 9, which the legal screen receives in its arguments.
                val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_main_activity) as NavHostFragment).navController
                val bundle = Bundle()
                bundle.putInt("viewpager_location", 1)
                navController.navigate(R.id.action_homeParentFragment_to_nav_legal, bundle)
                (target as ConsentManager.ConsentDialog).dismiss()
            }
            9 -> {
                val activity = (target as ConsentManager.ConsentDialog).requireActivity()
                val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_main_activity) as NavHostFragment).navController
                val bundle = Bundle()
                bundle.putInt("viewpager_location", 0)
                navController.navigate(R.id.action_homeParentFragment_to_nav_legal, bundle)
                (target as ConsentManager.ConsentDialog).dismiss()
            }
            10 -> {
                val activity = (target as ConsentManager.ConsentDialog).requireActivity() as AppCompatActivity
                try {
                    // This case does not dismiss the dialog, so it stays open after the browser
                    // starts or the snackbar shows.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://help.instagram.com/478745558852511")))
                } catch (e: ActivityNotFoundException) {
                    // The snackbar attaches to the activity's root content view, because the
                    // dialog's own views sit in a separate window.
                    Snackbar.make(activity.findViewById(android.R.id.content), activity.applicationContext.getString(R.string.no_browser_app), Snackbar.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
            11 -> (target as DialogLoginSuccess.LoginSuccessDialog).dismiss()
            12 -> throw NullPointerException()
            13 -> {
                val sharedPrefs = (target as SettingsSureDialog.ClearCookiesDialog).requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE)
                // apply writes asynchronously, so the snackbar and dismiss below do not wait for
                // the write to reach disk.
                sharedPrefs.edit().putString("cookies", "").apply()
                val activity = (target as SettingsSureDialog.ClearCookiesDialog).activity as AppCompatActivity
                val snackbar = Snackbar.make(activity.findViewById(android.R.id.content), R.string.cleared_cookies, Snackbar.LENGTH_SHORT)
                snackbar.show()
                (target as SettingsSureDialog.ClearCookiesDialog).dismiss()
            }
            14 -> {
                val db = MediaDownloaderDatabase.getInstance((target as SettingsSureDialog.SureDeletePostsDialog).activity as AppCompatActivity).postDao()
                val authorDb = MediaDownloaderDatabase.getInstance((target as SettingsSureDialog.SureDeletePostsDialog).activity as AppCompatActivity).authorPostDao()
                // The new scope is tied to no lifecycle, so both jobs keep running after the
                // dialog is dismissed. The two launches run concurrently, with no ordering between
                // them, and the snackbar shows before either has finished.
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch(block = NukePostsAndAuthorsCoroutine(db, authorDb, null))
                scope.launch(block = PostNukeTableJob(null) as suspend CoroutineScope.() -> Unit)
                val activity = (target as SettingsSureDialog.SureDeletePostsDialog).activity as AppCompatActivity
                val snackbar = Snackbar.make(activity.findViewById(android.R.id.content), R.string.deleted_all_saved_posts, Snackbar.LENGTH_SHORT)
                snackbar.show()
                (target as SettingsSureDialog.SureDeletePostsDialog).dismiss()
            }
            15 -> {
                // Stories clear storyDao and authorStoryDao where posts clear postDao and authorPostDao.
                val db = MediaDownloaderDatabase.getInstance((target as SettingsSureDialog.SureDeleteStoriesDialog).activity as AppCompatActivity).storyDao()
                val authorDb = MediaDownloaderDatabase.getInstance((target as SettingsSureDialog.SureDeleteStoriesDialog).activity as AppCompatActivity).authorStoryDao()
                val scope = CoroutineScope(Dispatchers.IO)
                // This is the same pattern as case 14, with the same unordered concurrent jobs and
                // an immediate snackbar.
                scope.launch(block = NukeStoriesAndAuthorsCoroutine(db, authorDb, null))
                scope.launch(block = NukeTableCoroutine(null) as suspend CoroutineScope.() -> Unit)
                val activity = (target as SettingsSureDialog.SureDeleteStoriesDialog).activity as AppCompatActivity
                val snackbar = Snackbar.make(activity.findViewById(android.R.id.content), R.string.deleted_all_saved_stories, Snackbar.LENGTH_SHORT)
                snackbar.show()
                (target as SettingsSureDialog.SureDeleteStoriesDialog).dismiss()
            }
            else -> throw NullPointerException()
        }
    }
}
