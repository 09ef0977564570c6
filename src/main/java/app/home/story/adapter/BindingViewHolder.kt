package app.home.story.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.db.authorstory.AuthorStoryEntity
import app.story.db.StoryEntity
import app.ui.binding.ViewHomeStoryListItemBinding
import com.tallalin.android.mediadownloader.home.views.recyclerview.ImageFragment
import com.tallalin.android.mediadownloader.home.views.recyclerview.VideoFragment

/**
 * One row of the story list: author, date, buttons and a pager whose single page shows the story's
 * video, or its image when it has none.
 *
 * @property selected true while this row hosts the native ad.
 */
class BindingViewHolder(@JvmField val binding: ViewHomeStoryListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    var selected = false

    fun bind(
        element: StoryEntity,
        nameClickListener: StringClickHolder,
        contextMenuClickListener: ElementClickHolder,
        fragment: Fragment,
        authors: LiveData<List<AuthorStoryEntity>>,
        quickSaveClickListener: ViewElementClickHolder,
        repostClickListener: ElementPositionClickHolder,
        shareClickListener: ElementIndexClickHolder,
        deleteClickListener: StoryClickHolder,
        subIndex: Int
    ) {
        binding.setElement(element)
        binding.setAuthor(authors.value?.lastOrNull { it.rowId == element.authorId })
        binding.setPosition(adapterPosition)
        binding.setAuthorListener(nameClickListener)
        binding.setContextMenuClickListener(contextMenuClickListener)
        binding.setQuickSaveClickListener(quickSaveClickListener)
        binding.setRepostClickListener(repostClickListener)
        binding.setShareClickListener(shareClickListener)
        binding.setDeleteClickListener(deleteClickListener)
        val pagerAdapter = FragmentPagesAdapter(fragment)
        // A double tap on the page quick-saves, as the row's save button does.
        if (element.videoUrl != "") {
            val page = VideoFragment.newInstance(element.videoUrl, element.storyId, subIndex)
            page.callback = VideoActionSaveListener(this, quickSaveClickListener, element)
            pagerAdapter.fragments.add(page)
        } else {
            val page = ImageFragment()
            page.arguments = bundleOf("element" to element.displayUrl)
            page.callback = ImageActionSaveListener(this, quickSaveClickListener, element)
            pagerAdapter.fragments.add(page)
        }
        binding.setPagerAdapter(pagerAdapter)
        binding.executePendingBindings()
    }
}
