/*
 * Binds one saved post into a list row whose pager holds an image or video page per media item.
 * bind looks up the author, fills the binding, builds the pages, then swaps the page-change
 * callback. detach unregisters that callback from the pager stored in the fields. bind calls
 * detach before each new registration, so a reused row keeps at most one callback.
 */
package app.home.post.adapter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.db.post.PostEntity
import app.home.authorposts.AuthorPostItem
import app.ui.binding.MainScreenBinding
import com.aromaticnectarineapps.instagramsaver.R
import com.tallalin.android.mediadownloader.home.views.recyclerview.ImageFragment
import com.tallalin.android.mediadownloader.home.views.recyclerview.VideoFragment
import unnamed.TabLayoutAttachRunnable

class PostCarouselItemViewHolder(@JvmField val binding: MainScreenBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Kept with pageChangeCallback so detach unregisters from the same pager the callback was
     * registered on.
     */
    var viewPager: ViewPager2? = null
    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * The post's rowId; PostPageChangeCallback reads it together with subIndex for its play
     * broadcast.
     */
    var itemIndex = 0L
    /**
     * Current page index, written by PostPageChangeCallback on each scroll event.
     */
    var subIndex = 0
    var selected = false

    /**
     * Binds a saved post: its author, the action listeners, and a pager with one image or video
     * page per media item, its dots and its "i/n" counter.
     */
    fun bind(
        item: PostEntity,
        nameClickListener: TextClickHolder,
        contextMenuClickListener: ElementClickHolder,
        fragment: Fragment,
        allAuthors: LiveData<List<AuthorPostItem>>,
        repostClickListener: ElementIndexClickHolder,
        shareClickListener: ElementPositionClickHolder,
        deleteClickListener: ElementSelectHolder,
        quickSaveClickListener: ViewElementClickHolder
    ) {
        // A post whose author is gone was deleted with it (delete all posts): the list's next update
        // drops it, and the binding reads the author's name.
        val author = allAuthors.value?.firstOrNull { it.id == item.authorId } ?: return
        binding.setItem(item)
        binding.setAuthor(author)
        binding.setNameClickListener(nameClickListener)
        binding.setContextMenuClickListener(contextMenuClickListener)
        binding.setRepostClickListener(repostClickListener)
        binding.setShareClickListener(shareClickListener)
        binding.setDeleteClickListener(deleteClickListener)
        binding.setQuickSaveClickListener(quickSaveClickListener)
        // Resets the bound page to the first one, since a reused row may still hold the previous
        // post's page.
        binding.setPosition(0)

        val adapter = HomePagerAdapter(fragment)
        item.displayUrls.forEachIndexed { i, displayUrl ->
            if (item.videoUrls[i] == "") {
                val page = ImageFragment()
                page.arguments = Bundle().apply { putString("element", displayUrl) }
                page.callback = ImageSaveListener(this, item, quickSaveClickListener, adapter)
                adapter.fragments.add(page)
            } else {
                // The video page gets the same rowId and page index that the page callback later
                // broadcasts as index and sub_index.
                val page = VideoFragment.newInstance(item.videoUrls[i], item.rowId, i)
                page.callback = VideoSaveListener(this, item, quickSaveClickListener, adapter)
                adapter.fragments.add(page)
            }
        }
        binding.setViewPagerAdapter(adapter)
        // Posted to the root view's queue, so it runs after bind returns rather than during it.
        binding.root.post(TabLayoutAttachRunnable(0, binding.tabLayout, binding.pager))

        itemIndex = item.rowId
        // Drops the callback left from whatever post this row showed before; without it a recycled
        // row would keep reacting with the old post's sizes and ids.
        detach()
        val callback = PostPageChangeCallback(
            this, item, binding.scrollIndexText, Handler(Looper.getMainLooper()),
            FadeOutRunnable(this, binding.scrollIndexText), fragment
        )
        binding.pager.registerOnPageChangeCallback(callback)
        viewPager = binding.pager
        pageChangeCallback = callback
        binding.executePendingBindings()
    }

    fun detach() {
        pageChangeCallback?.let { viewPager?.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
    }

    companion object {
        fun from(parent: ViewGroup): PostCarouselItemViewHolder = PostCarouselItemViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_home_post_list_item, parent, false)
        )
    }
}
