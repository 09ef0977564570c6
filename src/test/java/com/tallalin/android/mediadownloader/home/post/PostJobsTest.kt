package com.tallalin.android.mediadownloader.home.post

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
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
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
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
import com.tallalin.android.mediadownloader.home.database.MediaDownloaderDatabase
import com.tallalin.android.mediadownloader.manager.FragmentLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The post saver's jobs B1-B12, from the launcher, with the site stand-in behind instagram.host. */
@RunWith(RobolectricTestRunner::class)
class PostJobsTest {

    @Before
    fun setUp() {
        AppTest.setOnline(true)
        AppTest.prefs().edit().putBoolean("consent", true).putBoolean("dont_show_rate", true).apply()
        // okdownload checks the free space before it writes
        ShadowStatFs.registerStats("/", 1 shl 20, 1 shl 20, 1 shl 20)
        // the process-wide singletons start empty, as in a fresh process
        val database = MediaDownloaderDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (database.get(null) as MediaDownloaderDatabase?)?.close()
        database.set(null, null)
        PostViewModel.lastUrl = ""
    }

    @Test
    fun b1_downloadsAPastedPostLink() {
        val post = postScreen(start())
        submit(post, "https://www.instagram.com/p/PHOTO1/?utm_source=ig_web_copy_link")
        waitSaved(post, "PHOTO1")
        val saved = post.homePostViewModel.posts.value!!.single()
        assertEquals(File(MediaPaths.rootDir, "post/media/PHOTO1/0.jpg").path, saved.displayUrls[0])
        assertTrue(File(saved.displayUrls[0]).length() > 0)
        assertEquals("alice", post.homePostViewModel.authors.value!!.single().username)
        assertTrue(File(MediaPaths.rootDir, "post/author/alice.jpg").length() > 0)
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
        assertEquals("login|instagram.com/p/PRIV1", PostViewModel.lastUrl)
        // the login page finishes as the site's web login would: its session cookie is set
        CookieManager.getInstance().setCookie("https://www.instagram.com/", siteSession())
        val login = find(activity, FragmentLogin::class.java)
        val webView = findView(login.requireView(), WebView::class.java)!!
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://www.instagram.com/")
        val back = postScreen(activity)
        waitSaved(back, "PRIV1")
        assertEquals("", PostViewModel.lastUrl)
    }

    @Test
    fun b3_downloadsTheLinkOnTheClipboard() {
        val clipboard = AppTest.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.instagram.com/p/VIDEO1/?igshid=x"))
        val activity = start()
        val post = postScreen(activity)
        AppTest.waitFor("the auto-download note") { shows(activity, R.string.auto_download) }
        waitSaved(post, "VIDEO1")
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
        AppTest.waitFor("the how-to page") { postNav(post).currentDestination?.id == R.id.FragmentHowToUse }
        submit(post, "instagram.com/p/CAROUS1")
        waitSaved(post, "CAROUS1")
        AppTest.waitFor("the grid") { postNav(post).currentDestination?.id == R.id.PostGridFragment }
        val cell = holder<RecyclerView.ViewHolder>(recycler(find(post, PostGridFragment::class.java)), 1)
        (cell as PostGridViewHolder).binding.firstImage.performClick()
        AppTest.waitFor("the list") { findOrNull(activity, PostListFragment::class.java) != null }
        val item = holder<PostCarouselItemViewHolder>(recycler(find(post, PostListFragment::class.java)), 1)
        assertEquals(2, item.binding.pager.adapter!!.itemCount)
        item.binding.pager.currentItem = 1
        AppTest.idle(100)
        assertEquals("2/2", item.binding.titleView.text.toString())
        activity.onBackPressed()
        AppTest.waitFor("back to the grid") { postNav(post).currentDestination?.id == R.id.PostGridFragment }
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
        fun shown() = post.homePostViewModel.sortedElements.value!!.map { it.shortcode }
        header.authorChip.performClick()
        popupItem("bob").performClick()
        assertEquals(listOf("VIDEO1"), shown())
        header.rightIcon.performClick()
        popupItem(AppTest.context.getString(R.string.clear_filters)).performClick()
        assertEquals(listOf("VIDEO1", "PHOTO1"), shown())
        header.allChip.performClick()
        popupItem(AppTest.context.getString(R.string.post_ascending)).performClick()
        assertEquals(listOf("PHOTO1", "VIDEO1"), shown())
    }

    @Test
    fun b7_quickSavesAfterThePermissionAndHintsAtTheFolder() {
        val activity = start()
        val item = savedInList(activity, "PHOTO1")
        item.binding.thirdImage.performClick()
        AppTest.idle(100)
        val ask = fragment(activity, "permission_request") as DialogFragment
        ask.dialog!!.findViewById<View>(R.id.request_button).performClick()
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(2, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val copy = File(Environment.getExternalStorageDirectory(), "${AppTest.context.getString(R.string.app_name)}/alice - PHOTO1 - 1.jpg")
        AppTest.waitFor("the copy") { copy.length() > 0 }
        assertTrue(AppTest.prefs().getBoolean("showed_quick_save", false))
        button(activity, R.string.change).performClick()
        AppTest.idle(100)
        assertEquals(R.id.nav_settings, Navigation.findNavController(activity, R.id.nav_host_main_activity).currentDestination!!.id)
    }

    @Test
    fun b8_postMenuSavesToAFolderCopiesTheLinkAndOpensThePost() {
        val activity = start()
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val item = savedInList(activity, "PHOTO1")
        fun menu(which: Int) {
            item.binding.sixthImage.performClick()
            AppTest.idle(100)
            val menu = fragment(activity, "custom_context_menu") as DialogFragment
            val list = (menu.dialog as androidx.appcompat.app.AlertDialog).listView
            list.performItemClick(list.getChildAt(which), which, which.toLong())
            AppTest.idle(100)
        }
        menu(0)
        val chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val copy = File(Environment.getExternalStorageDirectory(), "${AppTest.context.getString(R.string.app_name)}/alice - PHOTO1 - 1.jpg")
        AppTest.waitFor("the copy") { copy.length() > 0 }
        menu(1)
        val clipboard = AppTest.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("instagram.com/p/PHOTO1", clipboard.primaryClip!!.getItemAt(0).text.toString())
        menu(3)
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("https://www.instagram.com/p/PHOTO1"), open.data)
    }

    @Test
    fun b9_opensTheProfileTagAndMentionPages() {
        val activity = start()
        val item = savedInList(activity, "PHOTO1")
        item.binding.footerView.performClick()
        assertEquals(Uri.parse("https://www.instagram.com/alice"), shadowOf(activity).nextStartedActivity.data)
        val captionView = (item.binding as PostItemBinding).captionText
        val caption = captionView.text as Spanned
        val spans = caption.getSpans(0, caption.length, ClickableSpan::class.java)
        val opened = spans.map { it.onClick(captionView); shadowOf(activity.application).nextStartedActivity.data.toString() }
        assertTrue(opened.toString(), opened.contains("https://www.instagram.com/explore/tags/colour"))
        assertTrue(opened.toString(), opened.contains("https://www.instagram.com/bob"))
    }

    @Test
    fun b10_sharesAndRepostsTheSavedFile() {
        val activity = start()
        val item = savedInList(activity, "PHOTO1")
        item.binding.fourthImage.performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)
        val stream = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.aromaticnectarineapps.instagramsaver.fileprovider", stream.authority)
        assertTrue(AppTest.context.contentResolver.openInputStream(stream)!!.use { it.readBytes().isNotEmpty() })
        item.binding.secondImage.performClick()
        assertEquals("com.instagram.android", shadowOf(activity).nextStartedActivity.`package`)
    }

    @Test
    fun b11_deletesAPostAndUndoFetchesItAgain() {
        val activity = start()
        val item = savedInList(activity, "PHOTO1")
        val post = postScreen(activity)
        item.binding.firstImage.performClick()
        AppTest.waitFor("the post deleted") { post.homePostViewModel.posts.value!!.isEmpty() }
        assertFalse(File(MediaPaths.rootDir, "post/media/PHOTO1").exists())
        assertTrue(post.homePostViewModel.authors.value!!.isEmpty())
        assertTrue(shows(activity, AppTest.context.getString(R.string.deleted_from, "alice")))
        button(activity, R.string.undo).performClick()
        waitSaved(post, "PHOTO1")
    }

    @Test
    fun b12_switchesToTheStorySaver() {
        val activity = start()
        val post = postScreen(activity)
        val home = NavHostFragment.findNavController(post)
        post.binding.postSaverButton.performClick()
        AppTest.idle(100)
        assertEquals(R.id.HomeStoryFragment, home.currentDestination!!.id)
        assertTrue(AppTest.prefs().getBoolean("story_saver", false))
    }

    // ---- the app as a user reaches it ------------------------------------------------------

    private fun start(): Activity = AppTest.launch().get()

    private fun postScreen(activity: Activity): PostFragment {
        AppTest.waitFor("the post screen") { findOrNull(activity, PostFragment::class.java)?.view != null }
        return find(activity, PostFragment::class.java)
    }

    private fun submit(post: PostFragment, link: String) {
        post.binding.textInput.setText(link)
        post.binding.downloadButton.performClick()
    }

    private fun waitSaved(post: PostFragment, shortcode: String) = AppTest.waitFor("$shortcode saved") {
        post.homePostViewModel.posts.value.orEmpty().any { it.shortcode == shortcode && it.displayUrls[0].startsWith("/") }
    }

    /** Downloads [shortcode], opens the list from the grid header and returns the post's card. */
    private fun savedInList(activity: Activity, shortcode: String): PostCarouselItemViewHolder {
        val post = postScreen(activity)
        submit(post, "instagram.com/p/$shortcode")
        waitSaved(post, shortcode)
        AppTest.waitFor("the grid") { postNav(post).currentDestination?.id == R.id.PostGridFragment }
        holder<HeaderViewHolder>(recycler(find(post, PostGridFragment::class.java)), 0).binding.leftIcon.performClick()
        AppTest.waitFor("the list") { findOrNull(activity, PostListFragment::class.java) != null }
        return holder(recycler(find(post, PostListFragment::class.java)), 1)
    }

    private fun postNav(post: PostFragment) = Navigation.findNavController(post.requireActivity(), R.id.nav_host_post_content)

    private fun recycler(fragment: Fragment): RecyclerView {
        AppTest.waitFor("${fragment.javaClass.simpleName}'s view") { fragment.view != null }
        return fragment.requireView() as RecyclerView
    }

    private fun <T : RecyclerView.ViewHolder> holder(recycler: RecyclerView, position: Int): T {
        AppTest.waitFor("row $position") { recycler.findViewHolderForAdapterPosition(position) != null }
        @Suppress("UNCHECKED_CAST")
        return recycler.findViewHolderForAdapterPosition(position) as T
    }

    private fun <T : Fragment> findOrNull(activity: Activity, type: Class<T>): T? {
        fun walk(fragments: List<Fragment>): T? {
            for (f in fragments) {
                if (type.isInstance(f) && f.isAdded) return type.cast(f)
                walk(f.childFragmentManager.fragments)?.let { return it }
            }
            return null
        }
        return walk((activity as FragmentActivity).supportFragmentManager.fragments)
    }

    private fun <T : Fragment> find(activity: Activity, type: Class<T>) = findOrNull(activity, type) ?: error("no ${type.simpleName}")

    private fun <T : Fragment> find(inside: Fragment, type: Class<T>) = find(inside.requireActivity(), type)

    private fun fragment(activity: Activity, tag: String): Fragment? {
        fun walk(fragments: List<Fragment>): Fragment? {
            for (f in fragments) {
                if (f.tag == tag) return f
                walk(f.childFragmentManager.fragments)?.let { return it }
            }
            return null
        }
        return walk((activity as FragmentActivity).supportFragmentManager.fragments)
    }

    private fun <T : View> findView(root: View, type: Class<T>, test: (T) -> Boolean = { true }): T? {
        if (type.isInstance(root) && test(type.cast(root)!!)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), type, test)?.let { return it }
        return null
    }

    private fun shows(activity: Activity, text: String) =
        findView(activity.window.decorView, TextView::class.java) { it.text.toString() == text } != null

    private fun shows(activity: Activity, res: Int) = shows(activity, AppTest.context.getString(res))

    private fun button(activity: Activity, res: Int): Button =
        findView(activity.window.decorView, Button::class.java) { it.text.toString().equals(AppTest.context.getString(res), true) }!!

    private fun popupItem(label: String): View {
        AppTest.idle(100)
        val popup = shadowOf(AppTest.context as Application).latestPopupWindow
        assertNotNull(popup)
        return findView(popup.contentView, View::class.java) { v ->
            v.hasOnClickListeners() && findView(v, TextView::class.java) { it.text.toString() == label } != null
        }!!
    }

    /** A session of the site stand-in, as its web login leaves it in the cookie store. */
    private fun siteSession(): String {
        val login = URL(AppTest.startServer() + "/accounts/login/").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.instanceFollowRedirects = false
        login.doOutput = true
        login.outputStream.use { it.write("username=tester&password=secret".toByteArray()) }
        return login.getHeaderField("Set-Cookie").substringBefore(';')
    }
}
