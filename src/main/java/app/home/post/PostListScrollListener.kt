package app.home.post

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.post.adapter.PostAdapter
import app.home.post.adapter2.DatabaseItem
import com.tallalin.android.mediadownloader.home.post.PostListFragment

/**
 * this class will be responsible for handing the scroll listening in to the post list
 */
class PostListScrollListener(private val fragment: PostListFragment): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Assumes a LinearLayoutManager; any other layout manager throws ClassCastException here.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        // the item just before the last visible one
        val scrollPos = layoutManager.findLastVisibleItemPosition() - 1

        // Skips when only one item or none is visible: a last position of 0 gives -1, and
        // NO_POSITION (-1) gives -2.
        if (scrollPos >= 0) {
            // The post at the last visible position, from the items the list shows (header first),
            // which lag behind sortedElements until the adapter has taken its new list.
            val item = ((recyclerView.adapter as PostAdapter).currentList[scrollPos + 1] as DatabaseItem).element

            /**
             * determining the primary key of the result
             */
            val index: Long = item.rowId

            // Sent on every scroll callback, so the same row id can be broadcast many times,
            // always with sub_index 0.
            val intent = Intent("play_this_video")
            intent.putExtra("index", index)
            intent.putExtra("sub_index", 0)
            LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(intent)
        }
    }
}
