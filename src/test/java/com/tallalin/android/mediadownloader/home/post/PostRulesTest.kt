/*
 * Drives the post saver through its real screen under Robolectric and checks the rules the post
 * jobs depend on. Each test resets process-wide state with freshApp, reaches the post fragment
 * with postScreen, feeds a link through submit, then polls the view model's live data or the shown
 * text with AppTest.waitFor. The shortcodes VIDEO1, PHOTO1, CAROUS1 and PRIV1 each bring back a
 * different kind of answer from the server AppTest runs. Because the preferences, the database and
 * the okdownload instance outlive a test, setUp and tearDown must bracket every one.
 */
package com.tallalin.android.mediadownloader.home.post

import android.Manifest
import android.content.Intent
import app.media.MediaPaths
import app.testing.AppTest
import com.aromaticnectarineapps.instagramsaver.R
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File

/** The rules the post jobs rest on: links, dispatch of the site's answers, duplicates, errors, order. */
@RunWith(RobolectricTestRunner::class)
class PostRulesTest {

    /**
     * Runs before each test, so every test starts online, with consent given and with a new
     * okdownload instance that has its own callback thread.
     */
    @Before
    fun setUp() = freshApp()

    /**
     * Closes the database and drops the singletons, so the next test's launch builds them anew.
     */
    @After
    fun tearDown() = closeApp()

    @Test
    fun postLinksAreRecognisedAndGiveTheirShortcode() {
        val viewModel = postScreen(start()).homePostViewModel
        for (link in listOf(
            "https://www.instagram.com/p/AbC_12/?utm_source=ig_web_copy_link",
            "instagram.com/p/AbC_12",
            "www.instagram.com/p/AbC_12/",
            "https://instagram.com/p/AbC_12"
        )) {
            // The link itself is the assertion message, so a failure names the input that broke.
            assertTrue(link, viewModel.isInstagramUrl(link, false))
            assertEquals(link, "instagram.com/p/AbC_12", viewModel.normalizeUrl(link))
            assertEquals(link, "AbC_12", viewModel.extractShortcode(viewModel.normalizeUrl(link)))
        }
        // These are refused: another host with the same /p/ path, a profile path with no /p/, the
        // bare host, and plain text.
        for (text in listOf("https://example.com/p/AbC_12", "https://www.instagram.com/alice", "instagram.com", "hello")) {
            assertFalse(text, viewModel.isInstagramUrl(text, false))
        }
    }

    @Test
    fun theTextBoxStillCleansALinkTypedAfterOtherText() {
        val box = postScreen(start()).binding.textInput
        // Setting the text twice checks that the box still cleans a link when its earlier content
        // was not one. The expected value shows the scheme, the www, the trailing slash and the
        // query all stripped.
        box.setText("hello")
        box.setText("https://www.instagram.com/p/PHOTO1/?igshid=1")
        assertEquals("instagram.com/p/PHOTO1", box.text.toString())
    }

    @Test
    fun aTextThatIsNoPostLinkIsRefused() {
        val activity = start()
        val post = postScreen(activity)
        // example.com fails the link check, so the invalid-link message shows and the saved list
        // stays empty.
        submit(post, "https://example.com/p/PHOTO1/")
        AppTest.waitFor("the invalid-link message") { shows(activity, R.string.invalid_link) }
        assertTrue(post.homePostViewModel.posts.value!!.isEmpty())
    }

    @Test
    fun soloCarouselAndPrivateAnswersGoToTheirOwnParsers() {
        val activity = start()
        val post = postScreen(activity)
        // Saved media sit under MediaPaths.rootDir in post/media/<shortcode>/, one file per slide
        // named by its index: .jpg for the picture and .mp4 for the video.
        fun media(shortcode: String, file: String) = File(MediaPaths.rootDir, "post/media/$shortcode/$file").path
        fun saved(shortcode: String) = post.homePostViewModel.posts.value!!.single { it.shortcode == shortcode }

        submit(post, "instagram.com/p/VIDEO1")
        waitSaved(post, "VIDEO1")
        assertEquals(listOf(media("VIDEO1", "0.jpg")), saved("VIDEO1").displayUrls)
        assertEquals(listOf(media("VIDEO1", "0.mp4")), saved("VIDEO1").videoUrls)

        submit(post, "instagram.com/p/CAROUS1")
        waitSaved(post, "CAROUS1")
        // A carousel's two lists run in parallel by slide. Slide 0 has a picture and no video,
        // slide 1 has a video and no picture, and each missing side is the empty string. Both
        // slides are 64 wide.
        assertEquals(listOf(media("CAROUS1", "0.jpg"), ""), saved("CAROUS1").displayUrls)
        assertEquals(listOf("", media("CAROUS1", "1.mp4")), saved("CAROUS1").videoUrls)
        assertEquals(listOf(64, 64), saved("CAROUS1").width)
        // the carousel's owner gets its picture and verified badge, as a single post's owner does
        val alice = post.homePostViewModel.authors.value!!.single { it.username == "alice" }
        assertTrue(alice.isVerified)
        assertTrue(File(alice.profilePicUrl).length() > 0)

        submit(post, "instagram.com/p/PRIV1")
        // A private post opens the fragment tagged private_post and stores nothing under PRIV1.
        AppTest.waitFor("the private-post dialog") { fragment(activity, "private_post") != null }
        assertTrue(post.homePostViewModel.posts.value!!.none { it.shortcode == "PRIV1" })
    }

    @Test
    fun aSavedPostIsNotFetchedTwice() {
        val activity = start()
        val post = postScreen(activity)
        submit(post, "instagram.com/p/PHOTO1")
        waitSaved(post, "PHOTO1")
        // The same post, given with a scheme, www and a query, normalizes to the saved one, so it
        // is refused with the already-saved message.
        submit(post, "https://www.instagram.com/p/PHOTO1/?igshid=1")
        AppTest.waitFor("the already-saved message") { shows(activity, R.string.post_already_saved) }
        // Idling half a second gives any stray second save time to land before the count is
        // checked.
        AppTest.idle(500)
        assertEquals(1, post.homePostViewModel.posts.value!!.size)
    }

    @Test
    fun anUnreachableSiteGivesTheNetworkError() {
        val activity = start()
        val post = postScreen(activity)
        // Pointing the host property at port 1 on the loopback address, where nothing listens,
        // makes the fetch fail to connect.
        System.setProperty("instagram.host", "http://127.0.0.1:1")
        try {
            submit(post, "instagram.com/p/PHOTO1")
            AppTest.waitFor("the network error") { shows(activity, R.string.network_error) }
            // After the failure the processing flag must be back to false, so the screen is not
            // left busy.
            assertEquals(false, post.homePostViewModel.processingFlag.value)
            assertTrue(post.homePostViewModel.posts.value!!.isEmpty())
        } finally {
            // The server is restarted in finally, so later tests have it again even if an
            // assertion here fails.
            AppTest.startServer()
        }
    }

    @Test
    fun aQuickSaveThatCannotBeWrittenLeavesNothingToScan() {
        val activity = start()
        val item = savedInList(activity, "PHOTO1")
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the quick-save folder holds a file where the app's folder would go
        val folder = File(AppTest.context.filesDir, "saved").apply { mkdirs() }
        // The empty file carries the app's name, so nothing can be created at that path as a
        // folder.
        File(folder, AppTest.context.getString(R.string.app_name)).writeText("")
        AppTest.prefs().edit().putString("quick_save_location", folder.path).commit()
        item.binding.quickSaveButton.performClick()
        // The view model scope's Job is the parent of the coroutines the view model launches. Once
        // it has no children, the copy has ended, whether it succeeded or not.
        val work = postScreen(activity).homePostViewModel.viewModelScope.coroutineContext[Job]!!
        AppTest.waitFor("the copy") { work.children.none() }
        // This is the path a successful copy would get, named author - shortcode - index. It must
        // never have been handed to the media scanner.
        val target = File(folder, AppTest.context.getString(R.string.app_name) + "/alice - PHOTO1 - 1.jpg").path
        assertFalse(ShadowMediaScannerConnection.getSavedPaths().contains(target))
    }

    @Test
    fun aLinkSharedWhileTheStorySaverShowsSwitchesToThePostSaver() {
        // The test starts with the story saver chosen. A shared post link must turn that
        // preference off and reach the post screen, where the link is fetched.
        AppTest.prefs().edit().putBoolean("story_saver", true).apply()
        val share = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://www.instagram.com/p/PHOTO1/")
        val post = postScreen(AppTest.launch(share).get())
        waitSaved(post, "PHOTO1")
        assertFalse(AppTest.prefs().getBoolean("story_saver", true))
    }

    @Test
    fun savedPostsAreSortedAndFilteredByAuthor() {
        val post = postScreen(start())
        for (shortcode in listOf("VIDEO1", "PHOTO1", "CAROUS1")) {
            submit(post, "instagram.com/p/$shortcode")
            waitSaved(post, shortcode)
        }
        val viewModel = post.homePostViewModel
        fun shown() = viewModel.sortedElements.value!!.map { it.shortcode }
        // The default order is newest saved first, which is the reverse of the submit order.
        assertEquals(listOf("CAROUS1", "PHOTO1", "VIDEO1"), shown())
        viewModel.sortPosts("save_asc")
        assertEquals(listOf("VIDEO1", "PHOTO1", "CAROUS1"), shown())
        viewModel.sortPosts("post_desc")
        // By posting time CAROUS1 is the newest and PHOTO1 the oldest, whatever order they were
        // saved in.
        assertEquals(listOf("CAROUS1", "VIDEO1", "PHOTO1"), shown())
        viewModel.sortPosts("post_asc")
        assertEquals(listOf("PHOTO1", "VIDEO1", "CAROUS1"), shown())
        viewModel.filterByAuthor(viewModel.authors.value!!.single { it.username == "alice" })
        // The author filter keeps alice's two posts in the current post_asc order. Passing null
        // removes the filter and shows all three again.
        assertEquals(listOf("PHOTO1", "CAROUS1"), shown())
        viewModel.filterByAuthor(null)
        assertEquals(listOf("PHOTO1", "VIDEO1", "CAROUS1"), shown())
    }
}
