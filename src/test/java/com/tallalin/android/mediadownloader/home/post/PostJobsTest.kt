/*
 * Runs the post saver's user jobs end to end through Robolectric: pasted, copied and shared links,
 * the private-post login round trip, grid and list browsing, filtering and sorting, quick save,
 * the post menu, linked pages, sharing, delete with undo, and switching savers. setUp and tearDown
 * bracket every test with freshApp and closeApp. Each test reaches the post screen with
 * postScreen, submits links, and waits through waitSaved or AppTest.waitFor, since downloads and
 * database writes finish asynchronously. Assertions read the screen's homePostViewModel, files
 * under MediaPaths.rootDir, and the intents captured by the shadows.
 */
package com.tallalin.android.mediadownloader.home.post

import android.Manifest
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.home.post.adapter.PostCarouselItemViewHolder
import app.home.post.adapter.PostGridViewHolder
import app.home.post.adapter2.HeaderViewHolder
import app.home.post.listeners.PostViewModel
import app.media.MediaPaths
import app.ui.binding.PostItemBinding
import app.testing.AppTest
import com.aromaticnectarineapps.instagramsaver.R
import com.tallalin.android.mediadownloader.home.story.StoryFragment
import com.tallalin.android.mediadownloader.manager.FragmentLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The post saver's jobs B1-B12, from the launcher, with the site stand-in behind instagram.host. */
@RunWith(RobolectricTestRunner::class)
class PostJobsTest {

    @Before
    fun setUp() = freshApp()

    @After
    fun tearDown() = closeApp()

    @Test
    fun b1_downloadsAPastedPostLink() {
        val post = postScreen(start())
        // The pasted link carries a query string, yet the post is saved and found by its
        // shortcode.
        submit(post, "https://www.instagram.com/p/PHOTO1/?utm_source=ig_web_copy_link")
        waitSaved(post, "PHOTO1")
        val saved = post.homePostViewModel.posts.value!!.single()
        // Media is stored as rootDir/post/media/<shortcode>/<page>.<ext>, with page 0 first.
        assertEquals(File(MediaPaths.rootDir, "post/media/PHOTO1/0.jpg").path, saved.displayUrls[0])
        assertTrue(File(saved.displayUrls[0]).length() > 0)
        assertEquals("alice", post.homePostViewModel.authors.value!!.single().username)
        // The author's picture is stored as rootDir/post/author/<username>.jpg.
        assertTrue(File(MediaPaths.rootDir, "post/author/alice.jpg").length() > 0)
        // Two adapter items are one post cell plus the header, which b6 reads at position 0.
        AppTest.waitFor("the grid cell") { recycler(find(post, PostGridFragment::class.java)).adapter!!.itemCount == 2 }
    }

    @Test
    fun b2_privatePostIsFetchedAgainAfterLogIn() {
        val activity = start()
        val post = postScreen(activity)
        submit(post, "https://www.instagram.com/p/PRIV1/")
        AppTest.waitFor("the private-post dialog") { fragment(activity, "private_post") != null }
        val dialog = fragment(activity, "private_post") as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.button).performClick()
        AppTest.idle(100)
        // After the dialog's button, lastUrl holds the pending link with a "login|" prefix, and it
        // is emptied once the post has been saved after login.
        assertEquals("login|instagram.com/p/PRIV1", PostViewModel.lastUrl)
        // the login page finishes as the site's web login would: its session cookie is set
        CookieManager.getInstance().setCookie("https://www.instagram.com/", AppTest.siteSession())
        val login = find(activity, FragmentLogin::class.java)
        val webView = findView(login.requireView(), WebView::class.java)!!
        // Calling the client's onPageFinished by hand plays the end of the web login, after which
        // the post screen must fetch the private post.
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://www.instagram.com/")
        val back = postScreen(activity)
        waitSaved(back, "PRIV1")
        assertEquals("", PostViewModel.lastUrl)
    }

    @Test
    fun b3_downloadsTheLinkOnTheClipboardWhenTheAppComesBack() {
        // The controller is kept so the lifecycle can be paused, stopped and restarted below.
        val app = AppTest.launch()
        val post = postScreen(app.get())
        // the user copies a link elsewhere and returns to the app
        app.pause().stop()
        val clipboard = AppTest.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.instagram.com/p/VIDEO1/?igshid=x"))
        // The restart followed by resume is the return to the app that must pick up the copied
        // link.
        app.restart().resume()
        AppTest.waitFor("the auto-download note") { shows(app.get(), R.string.auto_download) }
        waitSaved(post, "VIDEO1")
        // A video post stores its first page as 0.mp4.
        assertTrue(File(MediaPaths.rootDir, "post/media/VIDEO1/0.mp4").length() > 0)
    }

    @Test
    fun b4_downloadsALinkSharedIntoTheApp() {
        val share = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://www.instagram.com/p/PHOTO1/")
        val post = postScreen(AppTest.launch(share).get())
        waitSaved(post, "PHOTO1")
    }

    @Test
    fun b5_browsesTheGridAndTheCarouselList() {
        val activity = start()
        val post = postScreen(activity)
        // With nothing saved, the post screen's inner graph shows the how-to page, and after the
        // first save it moves to the grid.
        AppTest.waitFor("the how-to page") { postNav(post).currentDestination?.id == R.id.FragmentHowToUse }
        submit(post, "instagram.com/p/CAROUS1")
        waitSaved(post, "CAROUS1")
        AppTest.waitFor("the grid") { postNav(post).currentDestination?.id == R.id.PostGridFragment }
        val grid = recycler(find(post, PostGridFragment::class.java))
        // Position 1 is the carousel's cell, right after the header.
        holder<RecyclerView.ViewHolder>(grid, 1)
        // a post saved later comes first: the carousel's cell moves down
        submit(post, "instagram.com/p/PHOTO1")
        waitSaved(post, "PHOTO1")
        AppTest.waitFor("two cells") { grid.adapter!!.itemCount == 3 }
        // Position 2 is now the carousel: the header comes first, then the newer PHOTO1, then
        // CAROUS1.
        val cell = holder<RecyclerView.ViewHolder>(grid, 2)
        (cell as PostGridViewHolder).binding.postImage.performClick()
        AppTest.waitFor("the list") { findOrNull(activity, PostListFragment::class.java) != null }
        // The list opens at the adapter position of the tapped cell, header included.
        assertEquals(2, find(post, PostListFragment::class.java).requireArguments().getInt("position"))
        val item = holder<PostCarouselItemViewHolder>(recycler(find(post, PostListFragment::class.java)), 2)
        assertEquals(2, item.binding.pager.adapter!!.itemCount)
        item.binding.pager.currentItem = 1
        AppTest.idle(100)
        // currentItem is zero-based, so page index 1 of two pages shows as "2/2".
        assertEquals("2/2", item.binding.scrollIndexText.text.toString())
        activity.onBackPressed()
        AppTest.waitFor("back to the grid") { postNav(post).currentDestination?.id == R.id.PostGridFragment }
        // "Show" on the already-saved note opens the list at that post
        submit(post, "instagram.com/p/PHOTO1")
        AppTest.waitFor("the already-saved note") { shows(activity, R.string.post_already_saved) }
        button(activity, R.string.show).performClick()
        AppTest.waitFor("the list") { findOrNull(activity, PostListFragment::class.java) != null }
        // PHOTO1, saved last, sits at position 1, so "Show" opens the list there.
        assertEquals(1, find(post, PostListFragment::class.java).requireArguments().getInt("position"))
    }

    @Test
    fun b6_filtersByAuthorAndSortsByDate() {
        val post = postScreen(start())
        submit(post, "instagram.com/p/PHOTO1")
        waitSaved(post, "PHOTO1")
        submit(post, "instagram.com/p/VIDEO1")
        waitSaved(post, "VIDEO1")
        AppTest.waitFor("the grid") { postNav(post).currentDestination?.id == R.id.PostGridFragment }
        val header = holder<HeaderViewHolder>(recycler(find(post, PostGridFragment::class.java)), 0).binding
        // The shortcodes in displayed order, after filters and sorting.
        fun shown() = post.homePostViewModel.sortedElements.value!!.map { it.shortcode }
        header.authorChip.performClick()
        popupItem("bob").performClick()
        // Filtering by bob leaves only VIDEO1, since PHOTO1's author is alice.
        assertEquals(listOf("VIDEO1"), shown())
        header.rightIcon.performClick()
        popupItem(AppTest.context.getString(R.string.clear_filters)).performClick()
        // With no filter, the default order is newest saved first.
        assertEquals(listOf("VIDEO1", "PHOTO1"), shown())
        header.sortChip.performClick()
        popupItem(AppTest.context.getString(R.string.post_ascending)).performClick()
        assertEquals(listOf("PHOTO1", "VIDEO1"), shown())
    }

    @Test
    fun b7_quickSavesAfterThePermissionAndHintsAtTheFolder() {
        val activity = start()
        val item = savedInList(activity, "PHOTO1")
        item.binding.quickSaveButton.performClick()
        AppTest.idle(100)
        val ask = fragment(activity, "permission_request") as DialogFragment
        ask.dialog!!.findViewById<View>(R.id.request_button).performClick()
        // The app's own explanation dialog comes first, and its button fires the system permission
        // request.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The result is delivered by hand with request code 2 and the granted state, after the
        // permission is granted on the shadow application.
        activity.onRequestPermissionsResult(2, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        AppTest.waitFor("the first-save hint") { shows(activity, R.string.quicksaved_to_default) }
        // The stored flag records that the first-save hint has been shown.
        assertTrue(AppTest.prefs().getBoolean("showed_quick_save", false))
        button(activity, R.string.change).performClick()
        AppTest.idle(100)
        assertEquals(R.id.nav_settings, Navigation.findNavController(activity, R.id.nav_host_main_activity).currentDestination!!.id)
        // The copy is named "<author> - <shortcode> - <page>.jpg", with the page counted from 1,
        // inside a folder named after the app in external storage.
        val copy = File(Environment.getExternalStorageDirectory(), "${AppTest.context.getString(R.string.app_name)}/alice - PHOTO1 - 1.jpg")
        AppTest.waitFor("the copy") { copy.length() > 0 }
    }

    @Test
    fun b8_postMenuSavesToAFolderCopiesTheLinkAndOpensThePost() {
        val controller = AppTest.launch()
        val activity = controller.get()
        // Granting up front means the menu's save runs without the permission dialog.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val item = savedInList(activity, "PHOTO1")
        // Opens the post's menu and clicks the row at index which. The checks after each call show
        // that rows 0, 1 and 3 save, copy the link and open the post.
        fun menu(which: Int) {
            item.binding.contextMenuButton.performClick()
            AppTest.idle(100)
            val menu = fragment(activity, "custom_context_menu") as DialogFragment
            val list = (menu.dialog as androidx.appcompat.app.AlertDialog).listView
            list.performItemClick(list.getChildAt(which), which, which.toLong())
            AppTest.idle(100)
        }
        menu(0)
        val chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The positive button accepts the folder chooser's choice for the save.
        chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val copy = File(Environment.getExternalStorageDirectory(), "${AppTest.context.getString(R.string.app_name)}/alice - PHOTO1 - 1.jpg")
        AppTest.waitFor("the copy") { copy.length() > 0 }
        menu(1)
        val clipboard = AppTest.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied link has no scheme, no "www" and no trailing slash.
        assertEquals("instagram.com/p/PHOTO1", clipboard.primaryClip!!.getItemAt(0).text.toString())
        menu(3)
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("https://www.instagram.com/p/PHOTO1"), open.data)
        // the screen turns with the menu open: the menu closes, the kept model serves the new activity
        val model = postScreen(activity).homePostViewModel
        item.binding.contextMenuButton.performClick()
        AppTest.idle(100)
        controller.recreate()
        AppTest.idle(100)
        val turned = controller.get()
        assertEquals(null, fragment(turned, "custom_context_menu"))
        assertTrue(postScreen(turned).homePostViewModel === model)
        // After recreation, the kept model's activityHelper must point at the new activity.
        assertTrue(model.activityHelper.activity === turned)
    }

    @Test
    fun b9_opensTheProfileTagAndMentionPages() {
        val activity = start()
        val item = savedInList(activity, "PHOTO1")
        item.binding.authorNameText.performClick()
        assertEquals(Uri.parse("https://www.instagram.com/alice"), shadowOf(activity).nextStartedActivity.data)
        val captionView = (item.binding as PostItemBinding).captionText
        val caption = captionView.text as Spanned
        val spans = caption.getSpans(0, caption.length, ClickableSpan::class.java)
        // Clicks each ClickableSpan in turn and pops the intent it started from the application
        // shadow, collecting every opened URI. The failure message lists them.
        val opened = spans.map { it.onClick(captionView); shadowOf(activity.application).nextStartedActivity.data.toString() }
        // The caption's hashtag and mention each open their own page on the site.
        assertTrue(opened.toString(), opened.contains("https://www.instagram.com/explore/tags/colour"))
        assertTrue(opened.toString(), opened.contains("https://www.instagram.com/bob"))
    }

    @Test
    fun b10_sharesAndRepostsTheSavedFile() {
        val activity = start()
        val item = savedInList(activity, "PHOTO1")
        item.binding.shareButton.performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)
        val stream = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file travels as a content URI under the app's FileProvider authority, and reading it
        // back through the resolver must yield bytes.
        assertEquals("com.aromaticnectarineapps.instagramsaver.fileprovider", stream.authority)
        assertTrue(AppTest.context.contentResolver.openInputStream(stream)!!.use { it.readBytes().isNotEmpty() })
        item.binding.repostButton.performClick()
        // Repost targets the site's own app by package.
        assertEquals("com.instagram.android", shadowOf(activity).nextStartedActivity.`package`)
    }

    @Test
    fun b11_deletesAPostAndUndoFetchesItAgain() {
        val activity = start()
        val item = savedInList(activity, "PHOTO1")
        val post = postScreen(activity)
        item.binding.deleteButton.performClick()
        AppTest.idle(100)
        // The note names the author of the deleted post.
        assertTrue(shows(activity, AppTest.context.getString(R.string.deleted_from, "alice")))
        AppTest.waitFor("the post deleted") { post.homePostViewModel.posts.value!!.isEmpty() }
        // Deleting removes the media folder. With no other post by alice, her author row goes too.
        assertFalse(File(MediaPaths.rootDir, "post/media/PHOTO1").exists())
        assertTrue(post.homePostViewModel.authors.value!!.isEmpty())
        // Undo fetches the post again instead of restoring the deleted files, so waitSaved waits
        // for a new save.
        button(activity, R.string.undo).performClick()
        waitSaved(post, "PHOTO1")
    }

    @Test
    fun b12_switchesToTheStorySaver() {
        val activity = start()
        val post = postScreen(activity)
        val home = NavHostFragment.findNavController(post)
        // each saver's switch says what it switches to
        assertEquals(AppTest.context.getString(R.string.stories), post.binding.postSaverButton.text.toString())
        post.binding.postSaverButton.performClick()
        AppTest.idle(100)
        assertEquals(R.id.HomeStoryFragment, home.currentDestination!!.id)
        assertEquals(AppTest.context.getString(R.string.post), find(activity, StoryFragment::class.java).binding.storyButton.text.toString())
        // The chosen saver is stored in the story_saver preference.
        assertTrue(AppTest.prefs().getBoolean("story_saver", false))
    }
}
