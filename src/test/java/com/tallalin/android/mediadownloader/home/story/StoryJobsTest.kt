/*
 * Runs the story saver's jobs end to end through the launcher: logging in through the web view,
 * fetching a tray user's stories, opening the list from the grid, filtering and ordering from the
 * header menus, and each story's actions. The tests rely on launchLoggedIn, fetchAlice, openList,
 * shown, snackbar and texts, all inherited from StorySaverScreen. Each test writes the current
 * activity into the inherited activity field. The site's answers come from the server AppTest
 * runs, where the tray holds alice and bob and alice has stories 5001 and 5002.
 */
package com.tallalin.android.mediadownloader.home.story

import android.Manifest
import android.content.Intent
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.home.story.adapter.BindingViewHolder
import app.home.story.adapter.TopTrayAdapter
import app.home.story.adapter2.HeaderViewHolder
import app.media.MediaPaths
import app.testing.AppTest
import com.aromaticnectarineapps.instagramsaver.R
import com.tallalin.android.mediadownloader.home.story.onboard.FragmentOnboardStory
import com.tallalin.android.mediadownloader.home.story.onboard.FragmentOnboardStoryTwo
import com.tallalin.android.mediadownloader.home.views.recyclerview.ImageFragment
import com.tallalin.android.mediadownloader.home.views.recyclerview.VideoFragment
import com.tallalin.android.mediadownloader.manager.FragmentLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The story saver's jobs (C1-C5) from the launcher, against the photo site's stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class StoryJobsTest : StorySaverScreen() {
    @Test
    fun c1_logInStoresTheCookieAndLoadsTheTray() {
        // With no stored cookie, the launch lands on the story onboarding.
        activity = AppTest.launch().get() as FragmentActivity
        val onboarding = shown<FragmentOnboardStory>().requireView()
        assertTrue(texts(onboarding).contains(activity.getString(R.string.onboard_story_text)))
        onboarding.findViewById<View>(R.id.button).performClick()
        val login = shown<FragmentLogin>()
        // The session cookie goes into the web view's cookie store, and onPageFinished is then
        // called by hand as a page load would call it. The login screen must copy the cookie into
        // the cookies preference.
        val cookie = AppTest.siteSession()
        CookieManager.getInstance().setCookie("https://www.instagram.com/", cookie)
        val web = login.binding.webView
        shadowOf(web).webViewClient.onPageFinished(web, "https://www.instagram.com/")
        AppTest.idle()
        assertEquals(cookie, AppTest.prefs().getString("cookies", null))
        // Success shows the dialog tagged dialog_login_success, then the second onboarding, then
        // the story screen, whose tray fills from the site.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("dialog_login_success"))
        assertTrue(texts(shown<FragmentOnboardStoryTwo>().requireView()).contains(activity.getString(R.string.onboard_story_two_text)))
        val tray = shown<StoryFragment>().binding.recyclerTray
        AppTest.waitFor("tray") { (tray.adapter as TopTrayAdapter).currentList.size == 2 }
        // The tray keeps the site's order: alice, then bob.
        assertEquals(listOf("alice", "bob"), (tray.adapter as TopTrayAdapter).currentList.map { it.element.user.username })
    }

    @Test
    fun c2_tapOnATrayUserSavesTheirStories() {
        val story = launchLoggedIn()
        fetchAlice(story)
        assertEquals(listOf("alice"), story.homeStoryViewModel.authors.value!!.map { it.username })
        // Stories are kept under rootDir/story. Media files are named by story pk, with a .mp4
        // beside the .jpg for a video, and the author's picture is named by username.
        val root = MediaPaths.rootDir + "/story/"
        listOf("media/5001.jpg", "media/5002.jpg", "media/5002.mp4", "author/alice.jpg").forEach {
            assertTrue(it, File(root + it).length() > 0)
        }
        val grid = shown<StoryGridFragment>().binding.recyclerView
        // Three items for two stories: the header row plus one per story.
        AppTest.waitFor("grid") { grid.adapter!!.itemCount == 3 }
    }

    @Test
    fun c2_aFailedFetchShowsTheNetworkError() {
        // Writing the cookie preference directly logs the user in from the start and skips the
        // onboarding.
        AppTest.prefs().edit().putString("cookies", AppTest.siteSession()).commit()
        activity = AppTest.launch().get() as FragmentActivity
        val story = shown<StoryFragment>()
        AppTest.waitFor("tray") { story.binding.recyclerTray.childCount == 2 }
        // The session is swapped for an expired one only after the tray has loaded, so only the
        // story fetch fails. The error and the empty store therefore come from that fetch.
        AppTest.prefs().edit().putString("cookies", "sessionid=expired").commit()
        story.binding.recyclerTray.getChildAt(0).findViewById<View>(R.id.avatar_view).performClick()
        snackbar(R.string.network_error)
        assertTrue(story.homeStoryViewModel.stories.value.orEmpty().isEmpty())
    }

    @Test
    fun c3_gridOpensTheListAtTheTappedStory() {
        val story = launchLoggedIn()
        fetchAlice(story)
        // newest saved first: 5002 (a video), then 5001 (an image)
        val list = openList(2)
        assertEquals(2, list.requireArguments().getInt("position"))
        AppTest.waitFor("pages") { fragments().any { it is ImageFragment } && fragments().any { it is VideoFragment } }
        // The player's playback thread is kept so its end can be checked once the list is gone.
        val player = fragments().filterIsInstance<VideoFragment>().first().simpleExoPlayer.playbackLooper.thread
        // the site gives seconds, the app keeps milliseconds for its own save time
        assertTrue(texts(list.requireView()).any { it.startsWith("Posted Nov 14, 2023") })
        // Back returns to the grid, which removes the list together with its pages.
        activity.onBackPressedDispatcher.onBackPressed()
        shown<StoryGridFragment>()
        // the video pages go with the list, and their players with them
        AppTest.waitFor("the player released") { !player.isAlive }
    }

    @Test
    fun c4_filtersAndOrdersFromTheHeaderMenus() {
        val story = launchLoggedIn()
        fetchAlice(story)
        val vm = story.homeStoryViewModel
        val grid = shown<StoryGridFragment>().binding.recyclerView
        AppTest.waitFor("header") { grid.childCount > 0 }
        // Child 0 of the grid is the header, and its right icon opens the filter popup.
        val header = grid.getChildViewHolder(grid.getChildAt(0)) as HeaderViewHolder
        fun pick(item: String) {
            val popup = shadowOf(AppTest.context as android.app.Application).latestPopupWindow
            val content = popup.contentView
            // Finds the TextView with the item's text, then climbs to the nearest ancestor with a
            // click listener, since the click is taken by a container around the text.
            fun find(v: View): View? = if (v is TextView && v.text == item) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            var target = find(content)!!
            while (!target.hasOnClickListeners()) target = target.parent as View
            target.performClick()
            AppTest.idle()
        }
        header.binding.rightIcon.performClick()
        pick(activity.getString(R.string.filter_by_date))
        pick(activity.getString(R.string.post_ascending))
        // Choosing date, then ascending, orders by posting time, so 5001 comes before 5002.
        assertEquals(listOf(5001L, 5002L), vm.displayedStories.value!!.map { it.pk })
        header.binding.rightIcon.performClick()
        pick(activity.getString(R.string.filter_by_author))
        pick("alice")
        assertEquals("alice", vm.selectedAuthorData.value!!.username)
        header.binding.rightIcon.performClick()
        pick(activity.getString(R.string.clear_filters))
        snackbar(R.string.cleared_filters)
        assertEquals(null, vm.selectedAuthorData.value)
        // Clearing the filters removes the author and restores the default order, newest saved
        // first: 5002, then 5001.
        assertEquals(listOf(5002L, 5001L), vm.displayedStories.value!!.map { it.pk })
    }

    @Test
    fun c5_shareProfileDeleteAndQuickSave() {
        val story = launchLoggedIn()
        fetchAlice(story)
        val list = openList(1).binding.recyclerView
        AppTest.waitFor("rows") { rows(list).count { it is BindingViewHolder } == 2 }
        fun row(pk: Long) = rows(list).filterIsInstance<BindingViewHolder>().first { it.binding.element!!.pk == pk }.binding
        row(5002).shareButton.performClick() // share
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("video/*", share.type)
        row(5002).authorNameText.performClick() // the author's profile
        // Tapping the author's name opens their profile page on the site.
        assertEquals("https://www.instagram.com/alice", shadowOf(activity).nextStartedActivity.dataString)
        row(5001).deleteButton.performClick() // delete
        snackbar(R.string.deleted_story_from, "alice")
        AppTest.waitFor("deleted") { story.homeStoryViewModel.stories.value!!.map { it.pk } == listOf(5002L) }
        // Deleting removes the stored media file as well as the entry.
        assertFalse(File(MediaPaths.rootDir, "story/media/5001.jpg").exists())
        row(5002).repostButton.performClick() // repost to the site's app
        // Repost sends the story to the site's own app package.
        assertEquals("com.instagram.android", shadowOf(activity).nextStartedActivity.`package`)
        // The storage permission is granted before the saves that write outside the app's files.
        shadowOf(AppTest.context as android.app.Application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // save to a folder: the item menu's first entry, then the folder chooser's Select
        row(5002).contextMenuButton.performClick()
        AppTest.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        AppTest.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive button is pressed without picking a folder, so the file lands in the
        // app-named folder of external storage, named author - pk.
        val chosen = File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name) + "/alice - 5002.mp4")
        AppTest.waitFor("saved to the folder") { chosen.length() > 0 }
        // the first quick save copies to the quick-save folder and offers to change it
        val folder = File(AppTest.context.filesDir, "saved")
        AppTest.prefs().edit().putString("quick_save_location", folder.path).commit()
        row(5002).actionSave.performClick()
        val copy = File(folder, activity.getString(R.string.app_name) + "/alice - 5002.mp4")
        // The copy is complete once it is as long as the stored video.
        AppTest.waitFor("copy") { copy.length() == File(MediaPaths.rootDir, "story/media/5002.mp4").length() }
        snackbar(R.string.quicksaved_to_default)
        // The snackbar's action changes the quick-save folder; tapping it must open the settings
        // destination.
        val change = activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action)
        change.performClick()
        AppTest.idle(500)
        assertEquals(R.id.nav_settings, androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_main_activity).currentDestination!!.id)
    }
}
