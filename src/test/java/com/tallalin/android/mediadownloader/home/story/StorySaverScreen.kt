package com.tallalin.android.mediadownloader.home.story

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.home.story.adapter.StoryGridAdapter
import app.testing.AppTest
import com.aromaticnectarineapps.instagramsaver.R
import com.liulishuo.okdownload.OkDownloadProvider
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * What the story saver's tests share: the app started from the launcher against the photo site's
 * stand-in server, on a screen tall enough for two list rows, and the ways to reach its parts.
 */
@Config(qualifiers = "w360dp-h1600dp")
abstract class StorySaverScreen {
    lateinit var activity: FragmentActivity
    lateinit var controller: ActivityController<Activity>

    @Before
    fun setUp() {
        // okdownload takes its context from its provider, which Robolectric does not start
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        AppTest.freeSpace()
        // FileProvider keeps the folders of the first app it served; each test has its own
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        AppTest.setOnline(true)
        AppTest.prefs().edit().putBoolean("story_saver", true).putBoolean("consent", true).commit()
    }

    @After
    fun tearDown() = AppTest.clearSavedRows()

    fun fragments(): List<Fragment> = AppTest.fragments(activity)

    inline fun <reified T : Fragment> shown(): T {
        AppTest.waitFor(T::class.java.simpleName) { fragments().any { it is T && it.isResumed } }
        return fragments().first { it is T && it.isResumed } as T
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun snackbar(text: Int, vararg args: Any) = activity.getString(text, *args).let { shown ->
        AppTest.waitFor(shown) { texts(activity.window.decorView).contains(shown) }
    }

    fun launchLoggedIn(): StoryFragment {
        AppTest.prefs().edit().putString("cookies", AppTest.siteSession()).commit()
        controller = AppTest.launch()
        activity = controller.get() as FragmentActivity
        return shown()
    }

    /**
     * Taps a user of the tray (0 alice, with two stories, 1 bob, with one) and waits until the
     * saved stories number [saved], all downloaded.
     */
    fun fetch(story: StoryFragment, user: Int, saved: Int) {
        val tray = story.binding.recyclerTray
        AppTest.waitFor("tray") { tray.childCount == 2 }
        tray.getChildAt(user).findViewById<View>(R.id.avatar_view).performClick()
        AppTest.waitFor("stories") {
            story.homeStoryViewModel.stories.value.orEmpty().let { it.size == saved && it.all { s -> s.displayUrl != "" } }
        }
    }

    fun fetchAlice(story: StoryFragment) = fetch(story, 0, 2)

    /** Taps [cell] of the grid of alice's two stories (0 is the header) and returns the list it opens. */
    fun openList(cell: Int): StoryListFragment {
        val grid = shown<StoryGridFragment>().binding.recyclerView
        AppTest.waitFor("grid cells") { grid.childCount == 3 }
        (grid.getChildViewHolder(grid.getChildAt(cell)) as StoryGridAdapter.GridViewHolder).binding.storyImage.performClick()
        return shown()
    }

    fun rows(list: RecyclerView): List<RecyclerView.ViewHolder> =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }

}
