/*
 * Checks the shell's failure paths through Robolectric: the privacy page while offline, a link
 * shared while offline, and a share with no text. Each test stores consent first so that no
 * consent dialog covers the screen. Connectivity is switched through AppTest.setOnline just before
 * the step that must see it.
 */
package com.tallalin.android.mediadownloader

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.navigation.Navigation
import app.testing.AppTest
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The shell's error paths: no connection on the legal screen and for a link shared into the app, a share without text. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShellRulesTest {
    @Test
    fun privacyPageOfflineRetriesIntoThePolicyOnceConnected() {
        AppTest.prefs().edit().putBoolean("consent", true).commit()
        val main = AppTest.launch().get()
        // Going offline only after launch lets the app start normally, so the missing connection
        // is met by the legal screen alone.
        AppTest.setOnline(false)
        main.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.nav_legal, 0)
        AppTest.idle(100)
        // While offline, no WebView is created and a retry button is shown instead.
        assertNull(main.findViewById<WebView>(R.id.web_view))
        val retry = main.findViewById<View>(R.id.button_try_again)!!

        retry.performClick()
        AppTest.idle(100)
        assertNull(main.findViewById<WebView>(R.id.web_view))
        AppTest.setOnline(true)
        retry.performClick()
        AppTest.idle(100)
        // A successful retry detaches the retry button and puts the WebView in its place.
        assertFalse(retry.isAttachedToWindow)
        val web = main.findViewById<WebView>(R.id.web_view)
        AppTest.waitFor("the privacy page") { shadowOf(web).lastLoadedUrl != null }
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("/privacy_policy/Light.html"))
    }

    @Test
    fun linkSharedWhileOfflineLeavesTheNoInternetScreenUp() {
        AppTest.prefs().edit().putBoolean("consent", true).commit()
        // Offline is set before launch, so the shared link arrives with no connection and must
        // leave the user on the no-internet screen.
        AppTest.setOnline(false)
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://www.instagram.com/p/PHOTO1/")
        val main = AppTest.launch(share).get()
        assertTrue(main is MainActivity)
        assertEquals(R.id.noInternetFragment, Navigation.findNavController(main, R.id.nav_host_main_activity).currentDestination!!.id)
    }

    @Test
    fun aShareWithoutTextOpensTheHomeScreen() {
        AppTest.prefs().edit().putBoolean("consent", true).commit()
        // A SEND intent without EXTRA_TEXT falls through to the normal start destination.
        val main = AppTest.launch(Intent(Intent.ACTION_SEND).setType("text/plain")).get()
        assertEquals(R.id.homeParentFragment, Navigation.findNavController(main, R.id.nav_host_main_activity).currentDestination!!.id)
    }
}
