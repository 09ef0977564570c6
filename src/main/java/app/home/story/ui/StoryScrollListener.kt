/*
 * Turns scrolling of the story list into play requests. On each onScrolled call, it takes the
 * first visible position and moves it back one row. It then broadcasts a local "play_this_video"
 * intent that carries that story's storyId as "index" and 0 as "sub_index".
 */
package app.home.story.ui

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallalin.android.mediadownloader.home.story.StoryListFragment

class StoryScrollListener(private val fragment: StoryListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // One is subtracted for the header row; a negative index means no intent is sent.
        val visibleIndex = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() -1
        // For example, a first visible position of 3 reads displayedStories[2]. The broadcast is
        // sent on every scroll callback, so the same story can be requested many times.
        val visibleItemList = fragment.homeStoryViewModel.displayedStories.value
        if (visibleIndex >= 0) {
            Intent("play_this_video").apply {
                putExtra("index", visibleItemList!![visibleIndex].storyId)
                putExtra("sub_index", 0)
                LocalBroadcastManager.getInstance(fragment.requireContext())
                    .sendBroadcast(this)
            }
        }
    }

}
