/*
 * Drives the main activity through Robolectric the way a user would, with one test per shell job:
 * start-up state, offline start, theme switch, language dialog, first-run consent, drawer actions
 * and the legal screen. Most tests seed preferences through launch, which writes consent as true
 * so no consent dialog covers the screen, and then start the app through AppTest.launch. The
 * Activity extensions read the current nav destination, fire drawer items and look up dialogs by
 * tag. After each step, AppTest.idle or waitFor lets navigation, recreation and background work
 * finish before the assertions read the result.
 */
package com.tallalin.android.mediadownloader

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.billing.BillingClientManager
import app.billing.PremiumManager
import app.billing.SaleBannerInflater
import app.media.MediaPaths
import app.testing.AppTest
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.tallalin.android.mediadownloader.home.HomeParentFragment
import com.tallalin.android.mediadownloader.home.post.postScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The shell's jobs (A1-A5, A7, A8), each started the way a user starts it: the launcher, then MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShellJobsTest {
    /**
     * The same preferences object seeds values in launch and reads back what the app stored after
     * an action.
     */
    private val prefs = AppTest.prefs()

    /**
     * Consent is written before the pairs, so a pair keyed "consent" overrides it. Values that are
     * neither Boolean nor Int are stored as strings through toString, so a Long or Float arrives
     * as text.
     */
    private fun launch(vararg settings: Pair<String, Any>): ActivityController<Activity> {
        val edit = prefs.edit().putBoolean("consent", true)
        for ((key, value) in settings) when (value) {
            is Boolean -> edit.putBoolean(key, value)
            is Int -> edit.putInt(key, value)
            else -> edit.putString(key, value.toString())
        }
        // commit returns only once the write is done, so the values are in place before the
        // activity starts reading them.
        edit.commit()
        return AppTest.launch()
    }

    /**
     * The !! fails the test when the main graph has no current destination, instead of comparing
     * against nothing.
     */
    private fun Activity.destination() = Navigation.findNavController(this, R.id.nav_host_main_activity).currentDestination!!.id

    /**
     * Runs the menu item's action directly by id without opening the drawer, then idles 100 so the
     * resulting navigation or intent has happened.
     */
    private fun Activity.drawer(item: Int) {
        findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        AppTest.idle(100)
    }

    /**
     * Returns null when no fragment has that tag, which lets a test check that a dialog has
     * closed. The cast throws if the activity is not a MainActivity.
     */
    private fun Activity.dialog(tag: String) = (this as MainActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** Another app on this device, answering what [filter] lets through (a mail or share target). */
    private fun installHandlerFor(filter: IntentFilter) {
        // Registers an activity under another package so that implicit share and mail intents have
        // a target to resolve to.
        val app = ComponentName("other.app", "other.app.Target")
        shadowOf(AppTest.context.packageManager).addActivityIfNotPresent(app)
        // CATEGORY_DEFAULT is added because implicit intents sent through startActivity only match
        // filters that declare it. The passed filter is changed in place.
        shadowOf(AppTest.context.packageManager).addIntentFilterForActivity(app, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    @Test
    fun a1_startShowsTheHomeScreenInTheSavedThemeLanguageAndPremiumState() {
        // Dark theme 1, Romanian and premium are the stored states that start-up is expected to
        // restore.
        val main = launch("theme_dark" to 1, "locale" to "ro", "is_premium" to true).get()

        assertTrue(main is MainActivity)
        // The first child of the main nav host is expected to be the home parent, which owns its
        // own nested nav host for the saver screens.
        val home = main.supportFragmentManagerOf().findFragmentById(R.id.nav_host_main_activity)!!.childFragmentManager.fragments[0] as HomeParentFragment
        val homeGraph = (home.childFragmentManager.findFragmentById(R.id.nav_host_home) as NavHostFragment).navController
        assertEquals(R.id.HomePostFragment, homeGraph.currentDestination!!.id)
        assertNotNull(main.findViewById<View>(R.id.toolbar_heart))
        assertNotNull(main.findViewById<View>(R.id.toolbar_premium))
        // The attribute resolves through the activity theme, so its value shows which theme was
        // applied; a3 expects the same value after switching to dark.
        val hashtag = TypedValue().also { main.theme.resolveAttribute(R.attr.hashtagColor, it, true) }
        assertEquals(0xFF64B5F6.toInt(), hashtag.data)
        // A Romanian string from the activity's resources shows that the stored locale took
        // effect.
        assertEquals("Setări", main.getString(R.string.settings))
        // the restored premium flag meets the billing stand-in, which owns nothing: premium ends
        assertTrue(main.findViewById<View>(android.R.id.content).shows(AppTest.context.getString(R.string.premium_sub_ended)))
        // Both the in-memory flag and the stored flag must be false. The stored read defaults to
        // true, so a missing key also fails.
        assertFalse(PremiumManager.isPremium || prefs.getBoolean("is_premium", true))
        assertEquals("none", SaleBannerInflater.saleType)
        // Billing setup and the media folders complete asynchronously, so the test polls until
        // both are ready.
        AppTest.waitFor("billing connected and media folders set") { BillingClientManager.monthlyDetails != null && MediaPaths.rootDir != null }
    }

    /**
     * True when some view in this subtree matches the text. The tests use it to find snackbars and
     * dialog rows by what they display.
     */
    private fun View.shows(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    /**
     * Depth-first search that returns this view if it is a RecyclerView, otherwise the first one
     * among its descendants, or null when there is none.
     */
    private fun View.list(): RecyclerView? =
        this as? RecyclerView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).list() } }

    private fun Activity.supportFragmentManagerOf() = (this as MainActivity).supportFragmentManager

    @Test
    fun a2_offlineStartShowsTheNoInternetScreenWhoseRetryReturnsOnceConnected() {
        // The connection is off before launch, so start-up itself must route to the no-internet
        // screen.
        AppTest.setOnline(false)
        val main = launch().get()
        assertEquals(R.id.noInternetFragment, main.destination())

        // A retry while still offline must keep the user on that screen. The same button leads
        // home only after going online.
        main.findViewById<View>(R.id.button_try_again).performClick()
        AppTest.idle(100)
        assertEquals(R.id.noInternetFragment, main.destination())
        AppTest.setOnline(true)
        main.findViewById<View>(R.id.button_try_again).performClick()
        AppTest.idle(100)
        assertEquals(R.id.homeParentFragment, main.destination())
    }

    @Test
    fun a3_drawerSwitchFlipsTheThemeAndRecreates() {
        // Starting from light mode (0), a single switch tap must store 1.
        val controller = launch("theme_dark" to 0)
        val before = controller.get()
        before.findViewById<View>(R.id.drawer_switch).performClick()
        AppTest.idle(100)

        assertEquals(1, prefs.getInt("theme_dark", -1))
        val after = controller.get()
        // A different instance from the controller shows that the activity was recreated rather
        // than just restyled.
        assertTrue(after !== before)
        val hashtag = TypedValue().also { after.theme.resolveAttribute(R.attr.hashtagColor, it, true) }
        assertEquals(0xFF64B5F6.toInt(), hashtag.data)
    }

    @Test
    fun a4_languageDialogStoresTheOtherLanguageAndRecreatesInIt() {
        // With English stored, English is the already-selected row and Romanian is the only other
        // choice.
        val controller = launch("locale" to "en")
        controller.get().drawer(R.id.nav_language)
        // the screen turns with the dialog open: the dialog comes back on the new activity
        controller.recreate()
        AppTest.idle(100)
        val main = controller.get()
        // Reaches the restored dialog's window and finds its list. Each !! fails the test if the
        // dialog did not come back after recreation.
        val list = main.dialog("dialog_language")!!.dialog!!.window!!.decorView.list()!!
        // Waits until both adapter items are laid out as children, because row searches the
        // children by visible text.
        AppTest.waitFor("the language list") { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        // first throws when no laid-out row shows the name.
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { r -> r.shows(name) }

        // Picking the language already in use only shows a note; the stored locale stays "en".
        row("English").performClick()
        AppTest.waitFor("the already-selected snackbar") {
            main.findViewById<View>(android.R.id.content).shows(main.getString(R.string.language_already_selected))
        }
        assertEquals("en", prefs.getString("locale", null))

        // Picking the other language stores it and recreates the activity, so a new instance must
        // read Romanian strings, including the post screen's input hint.
        row("Română").performClick()
        AppTest.idle(100)
        assertEquals("ro", prefs.getString("locale", null))
        val recreated = controller.get()
        assertTrue(recreated !== main)
        assertEquals("Setări", recreated.getString(R.string.settings))
        assertEquals("Lipește linkul unei postări", postScreen(recreated).binding.textInput.hint.toString())
    }

    @Test
    fun a5_consentOnFirstArrivalStoresItAndItsLinksOpenLegalTabsAndTheTerms() {
        // Consent is cleared directly instead of through launch, because launch always stores
        // consent as true.
        prefs.edit().putBoolean("consent", false).commit()
        val main = AppTest.launch().get()
        // The dialog is looked up again at each use, so every step acts on whichever instance is
        // showing after back navigation.
        fun consent() = main.dialog("dialog_consent")!!.dialog!!

        consent().findViewById<View>(R.id.link_privacy_policy).performClick()
        AppTest.idle(100)
        assertEquals(R.id.nav_legal, main.destination())
        // The privacy link opens the legal screen at page 1, and the EULA link below opens it at
        // page 0, matching the tab order checked in a8.
        assertEquals(1, main.findViewById<ViewPager2>(R.id.legal_viewpager).currentItem)
        main.onBackPressed()
        AppTest.idle(100)

        consent().findViewById<View>(R.id.link_eula).performClick()
        AppTest.idle(100)
        assertEquals(0, main.findViewById<ViewPager2>(R.id.legal_viewpager).currentItem)
        main.onBackPressed()
        AppTest.idle(100)

        consent().findViewById<View>(R.id.link_terms_of_use).performClick()
        // The terms link leaves the app with a VIEW intent instead of navigating inside it.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
        consent().findViewById<View>(R.id.button_confirm).performClick()
        AppTest.idle(100)
        assertTrue(prefs.getBoolean("consent", false))
        // Confirming stores consent and dismisses the dialog, so no fragment with that tag
        // remains.
        assertEquals(null, main.dialog("dialog_consent"))
    }

    @Test
    fun a7_drawerOpensHowToUseSharesTheAppAndWritesASuggestion() {
        val main = launch().get()
        main.drawer(R.id.nav_how_to_use)
        assertEquals(R.id.fragmentHowToUse, main.destination())
        main.onBackPressed()
        AppTest.idle(100)

        // Gives the plain-text share a target before the drawer item fires it.
        installHandlerFor(IntentFilter(Intent.ACTION_SEND, "text/plain"))
        main.drawer(R.id.nav_share)
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text must begin with the app's store listing link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://play.google.com/store/apps/details?id="))

        // A mailto SENDTO filter is the target that the suggestion item's intent has to match.
        installHandlerFor(IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") })
        main.drawer(R.id.nav_write_suggestion)
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
    }

    @Test
    fun a8_legalShowsTheEulaThePrivacyPageAndLicencesWhoseLinksOpen() {
        val main = launch().get()
        main.drawer(R.id.nav_legal)
        assertEquals(R.id.nav_legal, main.destination())
        val tabs = main.findViewById<TabLayout>(R.id.tabs_legal)
        // The order of the tab titles fixes the page indices that the consent links rely on: 0 is
        // the EULA and 1 is the privacy page.
        assertEquals(listOf("EULA", "Privacy policy", "Licences"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(main.getString(R.string.eula_text), main.findViewById<TextView>(R.id.eula).text.toString())

        val web = main.findViewById<WebView>(R.id.web_view)
        AppTest.waitFor("the privacy page") { shadowOf(web).lastLoadedUrl != null }
        // No theme is seeded here, and the privacy page loaded is the Light variant.
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("/privacy_policy/Light.html"))

        // Setting currentItem selects the licences page without a swipe.
        main.findViewById<ViewPager2>(R.id.legal_viewpager).currentItem = 2
        AppTest.idle(100)
        val licences = main.findViewById<RecyclerView>(R.id.legal_recycler_view)
        // The list must hold exactly ten licences and have at least one row laid out before it is
        // clicked.
        AppTest.waitFor("the licences") { licences.adapter!!.itemCount == 10 && licences.childCount > 0 }
        licences.getChildAt(0).findViewById<View>(R.id.license_type_link).performClick()
        val link = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://www.apache.org/licenses/LICENSE-2.0", link.dataString)

        // Left and opened again, the screen holds its own three pages, none kept from before.
        main.onBackPressed()
        main.drawer(R.id.nav_legal)
        AppTest.idle(100)
        // Counting by class-name prefix covers every legal sub-page class, so exactly three means
        // none were added twice.
        assertEquals(3, AppTest.fragments(main).count { it.javaClass.simpleName.startsWith("FragmentSubLegal") })
    }
}
