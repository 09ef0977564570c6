/*
 * Shows two view types, 0 for the header and 1 for a story cell, over rows that a DiffCallback
 * compares. The rows are built on scope and then submitted from the main thread. After each
 * submission every row is bound again.
 */
package app.home.story.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.story.adapter2.ClickCallback
import app.home.story.adapter2.DatabaseItem
import app.home.story.adapter2.HeaderItem
import app.home.story.adapter2.DiffCallback
import app.home.story.adapter2.HeaderViewHolder
import app.home.story.adapter2.StoryDataItem
import app.home.story.adapter2.ViewClickListener
import app.home.story.viewmodel.HomeViewModel
import app.ui.binding.AvatarImageBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The 3-column grid of saved stories: the header row (filter bar, list icon), then one cell per
 * story whose tap opens the list at that cell.
 */
class StoryGridAdapter(
    private val fragment: Fragment,
    private val homeViewModel: HomeViewModel,
    private val changeAdapterTypeListener: ClickCallback,
    private val gridItemClickListener: IntClickHolder,
    private val filterClickListener: ViewClickListener
) : ListAdapter<StoryDataItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * StoryGridObserver launches SubmitGridListCoroutine on this scope, so the rows are built on
     * the Default dispatcher, away from the main thread.
     */
    @JvmField
    val scope = CoroutineScope(Dispatchers.Default)

    class GridViewHolder(val binding: AvatarImageBinding) : RecyclerView.ViewHolder(binding.root)

    // Each cell is bound with its position: a list that shifts the cells binds them again.
    override fun onCurrentListChanged(previousList: List<StoryDataItem>, currentList: List<StoryDataItem>) {
        // The range starts at 0 and so covers the header too: with 10 stories the list has 11
        // rows, and all 11 are marked changed.
        notifyItemRangeChanged(0, currentList.size)
    }

    /**
     * Every row that is not the header is bound as a DatabaseItem, so the list may hold no other
     * kind of row.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is HeaderItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) {
            HeaderViewHolder.create(parent, false)
        } else {
            GridViewHolder(AvatarImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GridViewHolder -> {
                holder.binding.setMediaSource((getItem(position) as DatabaseItem).element)
                // The header sits at position 0, so the first story cell gets index 1.
                holder.binding.setIndex(holder.adapterPosition)
                holder.binding.setListener(gridItemClickListener)
                // Applies the bindings now, so a recycled cell does not show the previous story
                // for a frame.
                holder.binding.executePendingBindings()
            }
            is HeaderViewHolder ->
                holder.bind(fragment, changeAdapterTypeListener, homeViewModel, filterClickListener)
        }
    }
}
