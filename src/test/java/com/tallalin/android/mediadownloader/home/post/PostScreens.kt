/*
 * Helpers that drive the app the way a user would. freshApp and closeApp reset process-wide state
 * around each test. start and postScreen launch the activity and wait for the post fragment.
 * submit types a link and taps download, and the find helpers walk fragments and view trees.
 * Anything that depends on asynchronous work polls with AppTest.waitFor instead of sleeping, so
 * callers wait for a screen before touching its binding. freshApp must run before the activity
 * launches, because it installs the okdownload singleton that the launch then finds.
 */
package com.tallalin.android.mediadownloader.home.post

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.home.post.adapter.PostCarouselItemViewHolder
import app.home.post.adapter2.HeaderViewHolder
import app.home.post.listeners.PostViewModel
import app.testing.AppTest
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.dispatcher.CallbackDispatcher
import com.aromaticnectarineapps.instagramsaver.R
import com.tallalin.android.mediadownloader.home.database.MediaDownloaderDatabase
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf

/** The post screen as a user reaches it, for PostJobsTest and PostRulesTest. */

/** A fresh process: online, consent given, free space for okdownload, no singletons of a run before. */
internal fun freshApp() {
    AppTest.setOnline(true)
    AppTest.prefs().edit().putBoolean("consent", true).putBoolean("dont_show_rate", true).apply()
    AppTest.freeSpace()
    // closeApp runs first, so the previous test's database, okdownload instance and callback
    // thread are gone before new ones are made.
    closeApp()
    // okdownload hands its callbacks to the UI thread, which Robolectric runs only when a test idles;
    // a device runs them at once, so here a thread of their own does
    callbackThread = HandlerThread("okdownload callbacks").apply { start() }
    val handler = Handler(callbackThread!!.looper)
    // Reflection reaches the library's non-public transmit listener and dispatcher constructors,
    // so both can be built around the new thread's handler instead of the main looper.
    val transmit = Class.forName(CallbackDispatcher::class.java.name + "\$DefaultTransmitListener")
        .getDeclaredConstructor(Handler::class.java).apply { isAccessible = true }.newInstance(handler) as DownloadListener
    val callbacks = CallbackDispatcher::class.java.getDeclaredConstructor(Handler::class.java, DownloadListener::class.java)
        .apply { isAccessible = true }.newInstance(handler, transmit)
    // Installed as the library's singleton. The line before nulled that field, so this instance
    // replaces any earlier one.
    OkDownload.setSingletonInstance(OkDownload.Builder(AppTest.context).callbackDispatcher(callbacks).build())
}

/**
 * Kept between calls so that closeApp can quit the thread the previous freshApp started.
 */
private var callbackThread: HandlerThread? = null

/** Drops the process-wide singletons (database, okdownload, pending URL, snackbars) that outlive a test. */
internal fun closeApp() {
    // The database singleton is reached through its private INSTANCE field. It is closed before
    // the field is nulled, so the open database is released; on a first run the field is null and
    // the close is skipped.
    val database = MediaDownloaderDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (database.get(null) as MediaDownloaderDatabase?)?.close()
    database.set(null, null)
    OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    // The view model's last URL is static, so it is cleared to keep a link from carrying over into
    // the next test.
    PostViewModel.lastUrl = ""
    AppTest.dropSnackbars()
    // Quitting the looper ends the old callback thread; the next freshApp starts a new one.
    callbackThread?.quit()
}

internal fun start(): Activity = AppTest.launch().get()

internal fun postScreen(activity: Activity): PostFragment {
    AppTest.waitFor("the post screen") { findOrNull(activity, PostFragment::class.java)?.view != null }
    return find(activity, PostFragment::class.java)
}

internal fun submit(post: PostFragment, link: String) {
    post.binding.textInput.setText(link)
    post.binding.downloadButton.performClick()
}

/**
 * Appearing in the list is not enough: the first display URL must already be a local path that
 * starts with "/".
 */
internal fun waitSaved(post: PostFragment, shortcode: String) = AppTest.waitFor("$shortcode saved") {
    post.homePostViewModel.posts.value.orEmpty().any { it.shortcode == shortcode && it.displayUrls[0].startsWith("/") }
}

/** Downloads [shortcode], opens the list from the grid header and returns the post's card. */
internal fun savedInList(activity: Activity, shortcode: String): PostCarouselItemViewHolder {
    val post = postScreen(activity)
    submit(post, "instagram.com/p/$shortcode")
    waitSaved(post, shortcode)
    // After a save, the post screen's nav host shows the grid. The header at row 0 carries the
    // icon that switches to the list.
    AppTest.waitFor("the grid") { postNav(post).currentDestination?.id == R.id.PostGridFragment }
    holder<HeaderViewHolder>(recycler(find(post, PostGridFragment::class.java)), 0).binding.leftIcon.performClick()
    AppTest.waitFor("the list") { findOrNull(activity, PostListFragment::class.java) != null }
    return holder(recycler(find(post, PostListFragment::class.java)), 1)
}

internal fun postNav(post: PostFragment) = Navigation.findNavController(post.requireActivity(), R.id.nav_host_post_content)

internal fun recycler(fragment: Fragment): RecyclerView {
    AppTest.waitFor("${fragment.javaClass.simpleName}'s view") { fragment.view != null }
    // The fragment's root view is the RecyclerView itself, hence the cast.
    return fragment.requireView() as RecyclerView
}

internal fun <T : RecyclerView.ViewHolder> holder(recycler: RecyclerView, position: Int): T {
    // Waits until the row is laid out. The cast is unchecked, so a wrong T fails only where the
    // caller uses the result.
    AppTest.waitFor("row $position") { recycler.findViewHolderForAdapterPosition(position) != null }
    @Suppress("UNCHECKED_CAST")
    return recycler.findViewHolderForAdapterPosition(position) as T
}

internal fun <T : Fragment> findOrNull(activity: Activity, type: Class<T>): T? =
    AppTest.fragments(activity).firstOrNull { type.isInstance(it) && it.isAdded }?.let(type::cast)

internal fun <T : Fragment> find(activity: Activity, type: Class<T>) = findOrNull(activity, type) ?: error("no ${type.simpleName}")

internal fun <T : Fragment> find(inside: Fragment, type: Class<T>) = find(inside.requireActivity(), type)

internal fun fragment(activity: Activity, tag: String): Fragment? = AppTest.fragments(activity).firstOrNull { it.tag == tag }

internal fun <T : View> findView(root: View, type: Class<T>, test: (T) -> Boolean = { true }): T? {
    // A depth-first search that checks each node before its children and returns the first view of
    // the type that passes test, or null.
    if (type.isInstance(root) && test(type.cast(root)!!)) return type.cast(root)
    if (root is ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), type, test)?.let { return it }
    return null
}

internal fun shows(activity: Activity, text: String) =
    findView(activity.window.decorView, TextView::class.java) { it.text.toString() == text } != null

internal fun shows(activity: Activity, res: Int) = shows(activity, AppTest.context.getString(res))

internal fun button(activity: Activity, res: Int): Button =
    findView(activity.window.decorView, Button::class.java) { it.text.toString().equals(AppTest.context.getString(res), true) }!!

internal fun popupItem(label: String): View {
    // A short idle lets the popup appear before Robolectric's latest popup window is read.
    AppTest.idle(100)
    val popup = shadowOf(AppTest.context as Application).latestPopupWindow
    assertNotNull(popup)
    // Returns the clickable view that contains the label, because the TextView showing the label
    // need not be the view that holds the click listener.
    return findView(popup.contentView, View::class.java) { v ->
        v.hasOnClickListeners() && findView(v, TextView::class.java) { it.text.toString() == label } != null
    }!!
}
