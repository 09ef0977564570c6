/*
 * Tests the account features end to end through MainActivity, which start() reaches by launching
 * the app as its launcher does. The tests drive the screen with drawer and toolbar menu actions,
 * preference clicks and dialog buttons. They then check preferences, table row counts, files on
 * disk, toasts and snackbars. Work on the main looper is advanced with AppTest.idle. Work that
 * hops to other threads is polled with AppTest.waitFor until it shows. The top-level helpers below
 * are shared with AccountRulesTest in the same package. setUp resets static account state and
 * tearDown empties the tables, so each test begins from the same launch.
 */
package app.billing

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.tallalin.android.mediadownloader.home.post.PostGridFragment
import com.tallalin.android.mediadownloader.home.post.PostListFragment
import androidx.navigation.Navigation
import java.util.concurrent.atomic.AtomicInteger
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import app.db.post.PostEntity
import app.home.authorposts.AuthorPostItem
import app.media.MediaPaths
import app.story.db.StoryEntity
import com.tallalin.android.mediadownloader.home.database.MediaDownloaderDatabase
import com.tallalin.android.mediadownloader.settings.SettingsFragment
import java.io.File
import kotlin.concurrent.thread
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import app.testing.AppTest
import com.aromaticnectarineapps.instagramsaver.R
import com.android.billingclient.api.BillingClient
import com.google.android.material.navigation.NavigationView
import com.tallalin.android.mediadownloader.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A6, A9, A10, A11: the account jobs, through MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @Before
    fun setUp() = resetAccountState()

    /**
     * Rows from savePost or from a test's own inserts would otherwise still fill the grid of the
     * next test's launch.
     */
    @After
    fun tearDown() = AppTest.clearSavedRows()

    @Test
    fun a10PremiumDialogShowsPricesAndBuyIsAnsweredUnpaid() {
        // start casts the last activity of the launch chain. If the chain ends anywhere other than
        // MainActivity, the test fails here with a ClassCastException.
        val activity = start()
        // Fires the drawer item as a tap would, without opening the drawer. The idle that follows
        // runs the posted work that shows the dialog.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_premium, 0)
        AppTest.idle()
        val dialog = shownDialog(activity, "dialog_premium_buy")
        // Checked with contains, so a radio label may carry other text around the price.
        assertTrue(dialog.findViewById<RadioButton>(R.id.radio_subscription_month).text.contains("$ 1.49"))
        assertTrue(dialog.findViewById<RadioButton>(R.id.radio_subscription_year).text.contains("$ 9.99"))
        assertTrue(dialog.findViewById<RadioButton>(R.id.radio_one_time).text.contains("$ 19.99"))
        // setUp cleared all test purchases, so the buy flow has nothing to return. The answer
        // arrives off the main looper, hence the wait for the cancelled snackbar before the
        // premium flags are read.
        dialog.findViewById<Button>(R.id.button_get_premium).performClick()
        AppTest.waitFor("the cancelled snackbar") { snackbarText(activity) == activity.getString(R.string.purchase_cancelled) }
        assertFalse(AppTest.prefs().getBoolean("is_premium", false))
        assertFalse(PremiumManager.isPremium)
    }

    @Test
    fun a6FiveStarsLeadToTheReviewAndItsThanks() {
        val activity = start()
        // Robolectric's shadow fires the toolbar's options item directly, with no view click
        // involved.
        shadowOf(activity).clickMenuItem(R.id.toolbar_heart)
        AppTest.idle()
        val experience = shownDialog(activity, "dialog_experience")
        // Five stars is the case that leads to the rate dialog; lower ratings are not covered
        // here.
        experience.findViewById<RatingBar>(R.id.rating_bar).rating = 5f
        experience.findViewById<View>(R.id.button_rate).performClick()
        AppTest.idle()
        shownDialog(activity, "dialog_rate").findViewById<View>(R.id.button_write_review).performClick()
        // Lets 600 ms of looper time pass so delayed work has run before the toast, the confetti
        // view and the dont_show_rate flag are checked.
        AppTest.idle(600)
        assertEquals(activity.getString(R.string.rate_thank_you), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.viewKonfetti).visibility)
        assertTrue(AppTest.prefs().getBoolean("dont_show_rate", false))
    }

    @Test
    fun a9SettingsStoreTheFolderClearTheLoginAndDeleteEverything() {
        val activity = start()
        val db = MediaDownloaderDatabase.getInstance(activity)
        // The DAO calls run on a worker thread that is joined before the test goes on, so every
        // row is in place before the settings screen opens.
        thread {
            // One row goes into each of the four tables counted at the end. The post's "PHOTO1"
            // matches the folder of postFile below.
            db.postDao().insert(PostEntity(0, 1, "", listOf("a"), listOf(""), "PHOTO1", 1, listOf(1), listOf(1), 1))
            db.authorPostDao().insert(AuthorPostItem(1, "poster", "", false))
            db.storyDao().insertElement(StoryEntity(0, 1, "a", "", 7, 1, 1, 1, 1))
            db.authorStoryDao().insertStoryAuthor("storyteller", "", false)
        }.join()
        // The post file follows the layout post/media/<name>/<index>.jpg and the story file
        // story/media/<n>.jpg. The 7 matches the fifth StoryEntity value above.
        val postFile = File(MediaPaths.rootDir, "post/media/PHOTO1/0.jpg").apply { parentFile!!.mkdirs(); writeText("x") }
        val storyFile = File(MediaPaths.rootDir, "story/media/7.jpg").apply { parentFile!!.mkdirs(); writeText("x") }
        // A non-empty cookie string, so that clearing can be seen as the empty string afterwards.
        AppTest.prefs().edit().putString("cookies", "sessionid=1").apply()
        // Granted before the settings screen opens, so the preference clicks run as they would
        // with storage permission held.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_settings, 0)
        AppTest.idle()
        val settings = findFragment(activity, SettingsFragment::class.java)
        settings.findPreference<Preference>("quick_save_location")!!.performClick()
        AppTest.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTest.idle()
        assertEquals(Environment.getExternalStorageDirectory().absolutePath, AppTest.prefs().getString("quick_save_location", null))

        // Pairs each preference key with its dialog's fragment tag. The tags differ from the keys
        // for the cookies and stories entries, so both must be listed.
        for ((key, tag) in listOf("clear_cookies" to "clear_cookies_dialog", "delete_all_saved_posts" to "delete_all_saved_posts",
                "delete_all_saved_stories" to "delete_all_stories")) {
            settings.findPreference<Preference>(key)!!.performClick()
            AppTest.idle()
            val dialog = settings.parentFragmentManager.findFragmentByTag(tag) as DialogFragment
            // Each confirm dialog has a request_button that confirms it; idle then runs its
            // main-thread part.
            dialog.dialog!!.findViewById<View>(R.id.request_button).performClick()
            AppTest.idle()
        }
        // The cookie pref is checked at once, but the tables and folders are polled, because their
        // deletion finishes off the main looper.
        assertEquals("", AppTest.prefs().getString("cookies", null))
        AppTest.waitFor("the tables and folders emptied") {
            listOf("posts", "authors_post", "stories", "authors_story").all { count(db, it) == 0 } && !postFile.exists() && !storyFile.exists()
        }
        // the three snackbars queue up: the last one shows once the others are gone
        AppTest.waitFor("the stories snackbar") { snackbarText(activity) == activity.getString(R.string.deleted_all_saved_stories) }
    }

    @Test
    fun a9DeletingAllPostsWithTheListUnderneathGoesBackToTheHowTo() {
        // Saved before start, so the grid loads the post on its first query.
        savePost()
        val activity = start()
        val grid = findFragment(activity, PostGridFragment::class.java).requireView() as RecyclerView
        // The post sits at adapter position 1 behind one other entry, so the wait is for a count
        // above 1.
        AppTest.waitFor("the saved post in the grid") { grid.adapter!!.itemCount > 1 }
        (grid.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup).getChildAt(0).performClick()
        AppTest.waitFor("the list") { AppTest.fragments(activity).any { it is PostListFragment && it.isResumed } }
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_settings, 0)
        AppTest.idle()
        val settings = findFragment(activity, SettingsFragment::class.java)
        settings.findPreference<Preference>("delete_all_saved_posts")!!.performClick()
        AppTest.idle()
        (settings.parentFragmentManager.findFragmentByTag("delete_all_saved_posts") as DialogFragment).dialog!!
            .findViewById<View>(R.id.request_button).performClick()
        val db = MediaDownloaderDatabase.getInstance(activity)
        AppTest.waitFor("the posts deleted") { count(db, "posts") == 0 && count(db, "authors_post") == 0 }
        // Back from settings with no posts left, the post area is expected to land on its how-to
        // page.
        activity.onBackPressed()
        AppTest.waitFor("the how-to page") {
            Navigation.findNavController(activity, R.id.nav_host_post_content).currentDestination?.id == R.id.FragmentHowToUse
        }
    }

    @Test
    fun a11ListShowsANativeAdWhoseMenuOffersPremiumAndActionsBringInterstitials() {
        savePost()
        val activity = start()
        // Counts each release_sound broadcast, which this test takes as one interstitial being
        // shown.
        val interstitials = AtomicInteger()
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { interstitials.incrementAndGet() }
        }, IntentFilter("release_sound"))
        val grid = findFragment(activity, PostGridFragment::class.java).requireView() as RecyclerView
        AppTest.waitFor("the saved post in the grid") { grid.adapter!!.itemCount > 1 }
        (grid.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup).getChildAt(0).performClick()
        // Opening one post from the grid must bring exactly one interstitial.
        AppTest.waitFor("an interstitial") { interstitials.get() == 1 }

        // The ad card is known by its more_button appearing anywhere in the activity.
        AppTest.waitFor("the ad card in the list") { activity.findViewById<View>(R.id.more_button) != null }
        activity.findViewById<View>(R.id.more_button).performClick()
        AppTest.idle()
        val menu = (activity.supportFragmentManager.findFragmentByTag("custom_ad_context_menu") as DialogFragment).dialog as AlertDialog
        // Clicks the first entry of the ad's context menu. shownDialog then fails if the purchase
        // dialog did not open.
        menu.listView.performItemClick(null, 0, 0)
        AppTest.idle()
        shownDialog(activity, "dialog_premium_buy")
    }
}

/** Each test starts unpaid, with no sale and nothing the billing stand-in owns (statics outlive a test). */
fun resetAccountState() {
    // Resets the static fields first, then the billing client's purchases, then writes consent
    // into the preferences file the app reads at launch.
    PremiumManager.isPremium = false
    SaleBannerInflater.saleActive = false
    SaleBannerInflater.saleType = "none"
    BillingClient.clearTestPurchases()
    AppTest.prefs().edit().putBoolean("consent", true).apply()
}

/**
 * Each call launches a new chain, so a test calling it twice gets a second activity built on the
 * same prefs and statics.
 */
fun start(): MainActivity = AppTest.launch().get() as MainActivity

/** The root view of the dialog fragment shown under [tag]. */
fun shownDialog(activity: MainActivity, tag: String): View {
    // Throws if no fragment has this tag, which is how callers assert that the dialog is shown.
    val fragment = activity.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment
    return fragment.dialog!!.window!!.decorView
}

/** The text of the snackbar on screen, if any. */
fun snackbarText(activity: MainActivity): String? =
    activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

/** The first fragment of [type] anywhere under the activity. */
fun <T : Fragment> findFragment(activity: MainActivity, type: Class<T>): T = type.cast(AppTest.fragments(activity).first { type.isInstance(it) })

fun count(db: MediaDownloaderDatabase, table: String): Int {
    // The query runs on a joined thread. If it throws there, the exception stays on that thread
    // and -1 is returned, which never equals 0, so a waitFor on an empty table keeps polling until
    // it times out.
    var rows = -1
    // use closes the cursor. COUNT(*) yields one row, read with moveToFirst and column 0.
    thread { rows = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) } }.join()
    return rows
}

/** One saved photo post (row, author, file), as a download leaves it. */
fun savePost() {
    val db = MediaDownloaderDatabase.getInstance(AppTest.context)
    // rootDir is read right after, so the paths are initialised from the application context
    // before any activity starts.
    MediaPaths.initialize(AppTest.context)
    // Copies the first .jpg in the media folder, which fails if none is there, into the path a
    // saved "PHOTO1" post uses.
    File(MediaPaths.rootDir, "post/media/PHOTO1/0.jpg").apply { parentFile!!.mkdirs(); writeBytes(File("stubs/server-data/media").listFiles()!!.first { it.name.endsWith(".jpg") }.readBytes()) }
    thread {
        // The id that insert returns becomes the post's second field, tying the post to this
        // author row.
        val author = db.authorPostDao().insert(AuthorPostItem(0, "poster", "", false))
        db.postDao().insert(PostEntity(0, author, "caption", listOf("photo"), listOf(""), "PHOTO1", 1, listOf(10), listOf(10), System.currentTimeMillis()))
    }.join()
}
