/*
 * Checks the rules under the story saver on the same helpers as StoryJobsTest. Each test logs in
 * with launchLoggedIn and fetches through the tray. It then reads the view model's live data
 * directly and touches rows only to press their buttons. The known data: alice has stories 5001
 * and 5002, bob has 6001, and alice comes first in the tray.
 */
package com.tallalin.android.mediadownloader.home.story

import androidx.fragment.app.FragmentActivity
import app.home.story.adapter.BindingViewHolder
import app.media.MediaPaths
import app.testing.AppTest
import com.aromaticnectarineapps.instagramsaver.R
import com.tallalin.android.mediadownloader.home.story.views.CustomContextMenuStory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import xyz.schwaab.avvylib.AvatarView
import java.io.File

/**
 * The rules the story saver's jobs rest on: what a fetch keeps, what a delete takes along, what
 * outlives a turn of the screen, and the orders and the author filter of the saved stories and of the tray.
 */
@RunWith(RobolectricTestRunner::class)
class StoryRulesTest : StorySaverScreen() {
    @Test
    fun aStoredStoryIsNotFetchedTwiceAndItsAuthorIsStoredOnce() {
        val story = launchLoggedIn()
        fetchAlice(story)
        val vm = story.homeStoryViewModel
        val saved = vm.stories.value
        val avatar = story.binding.recyclerTray.getChildAt(0).findViewById<AvatarView>(R.id.avatar_view)
        avatar.performClick()
        // The avatar animates while a fetch runs, so when it stops the second fetch has ended. The
        // stored stories must be equal to those from before it.
        AppTest.waitFor("second fetch") { !avatar.isAnimating }
        assertEquals(saved, vm.stories.value)
        fetch(story, 1, 3)
        // Fetching bob's stories puts bob first among the authors, and alice is still stored only
        // once.
        assertEquals(listOf("bob", "alice"), vm.authors.value!!.map { it.username })
    }

    @Test
    fun theLastStoryOfAnAuthorTakesTheAuthorAlong() {
        val story = launchLoggedIn()
        fetchAlice(story)
        val vm = story.homeStoryViewModel
        val list = openList(1).binding.recyclerView
        fun delete(pk: Long) {
            AppTest.waitFor("row $pk") { rows(list).any { it is BindingViewHolder && it.binding.element!!.pk == pk } }
            rows(list).filterIsInstance<BindingViewHolder>().first { it.binding.element!!.pk == pk }.binding.deleteButton.performClick()
            AppTest.waitFor("deleted $pk") { vm.stories.value!!.none { it.pk == pk } }
        }
        val picture = File(MediaPaths.rootDir, "story/author/alice.jpg")
        delete(5002)
        // While 5001 is still stored, alice and her picture stay.
        assertEquals(listOf("alice"), vm.authors.value!!.map { it.username })
        assertTrue(picture.exists())
        delete(5001)
        AppTest.waitFor("author removed") { vm.authors.value!!.isEmpty() }
        assertFalse(picture.exists())
    }

    @Test
    fun aMenuOpenAsTheScreenTurnsClosesAndTheKeptModelServesTheNewActivity() {
        val story = launchLoggedIn()
        fetchAlice(story)
        val model = story.homeStoryViewModel
        val list = openList(1).binding.recyclerView
        AppTest.waitFor("rows") { rows(list).any { it is BindingViewHolder } }
        rows(list).filterIsInstance<BindingViewHolder>().first().binding.contextMenuButton.performClick()
        AppTest.idle()
        assertTrue(fragments().any { it is CustomContextMenuStory })
        // Recreation keeps the ViewModelStore, so the new StoryFragment must get the same model.
        // The open context menu must not come back after the turn.
        controller.recreate()
        AppTest.idle(100)
        activity = controller.get() as FragmentActivity
        shown<StoryListFragment>()
        assertFalse(fragments().any { it is CustomContextMenuStory })
        assertTrue(shown<StoryFragment>().homeStoryViewModel === model)
        // The kept model's ads manager must point at the new activity, not at the destroyed one.
        assertTrue(model.adsManager.activity === activity)
    }

    @Test
    fun ordersAndTheAuthorFilterOfStoriesAndTray() {
        val story = launchLoggedIn()
        fetch(story, 1, 1)
        fetch(story, 0, 3)
        val vm = story.homeStoryViewModel
        fun shown() = vm.displayedStories.value!!.map { it.pk }
        // 6001 was fetched first, so it comes last when the newest save leads.
        assertEquals(listOf(5002L, 5001L, 6001L), shown())
        vm.applySortOrder("save_asc")
        assertEquals(listOf(6001L, 5001L, 5002L), shown())
        vm.applySortOrder("post_desc")
        // By posting time 6001 is the newest and 5001 the oldest.
        assertEquals(listOf(6001L, 5002L, 5001L), shown())
        vm.applySortOrder("post_asc")
        assertEquals(listOf(5001L, 5002L, 6001L), shown())
        vm.setSelectedAuthor(vm.authors.value!!.first { it.username == "bob" })
        assertEquals(listOf(6001L), shown())
        vm.setSelectedAuthor(vm.authors.value!!.first { it.username == "alice" })
        // Alice's filter keeps the current post_asc order.
        assertEquals(listOf(5001L, 5002L), shown())
        // the tray is ordered by the site's ranking, whatever order it arrives in
        vm.rawFilterItems.value = vm.rawFilterItems.value!!.reversed()
        assertEquals(listOf("alice", "bob"), vm.filterItems.value!!.map { it.user.username })
    }
}
