/*
 * Shows the stories of the parent StoryFragment's HomeViewModel in a three-column grid inside the
 * inner story navigation host. onCreateView takes that shared model, wires the adapter with click,
 * position and view handlers, sets span sizes and spacing, and feeds the adapter from
 * displayedStories. An adapter data observer is registered alongside, with the RecyclerView.
 * onResume pushes the model's stored author choice and sort order back into their LiveData when
 * they differ.
 */
package com.tallalin.android.mediadownloader.home.story

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.aromaticnectarineapps.instagramsaver.R
import app.ui.binding.RecyclerBinding
import app.home.story.viewmodel.HomeViewModel
import app.home.story.adapter.IntClickHolder
import app.home.story.adapter.StoryGridAdapter
import app.home.story.adapter2.ClickCallback
import app.home.story.adapter2.SpacingItemDecoration
import app.home.story.adapter2.ViewClickListener
import app.home.story.ui.NavigateToStoryListAction
import app.home.story.ui.StoryGridPositionHandler
import app.home.story.ui.StoryGridScrollResetObserver
import app.home.story.ui.StoryGridSpanSizeLookup
import app.home.story.ui.StoryGridViewClickHandler
import app.home.story.ui.StoryGridObserver
import app.db.authorstory.AuthorStoryEntity

class StoryGridFragment : Fragment()
{
    lateinit var homeStoryViewModel: HomeViewModel
    lateinit var binding: RecyclerBinding

    /**
     * Does nothing on change; registering it gives authors an active observer while the grid view
     * lives.
     */
    private object ListObserver: Observer<List<AuthorStoryEntity>>
    {
        override fun onChanged(t: List<AuthorStoryEntity>?)
        {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // A new binding is inflated for each view, so the RecyclerView below starts fresh.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_recycler, null, false)

        // The grid is hosted by the story NavHostFragment, whose parent is the StoryFragment
        homeStoryViewModel = (requireParentFragment().requireParentFragment() as StoryFragment).homeStoryViewModel
        homeStoryViewModel.authors.observe(viewLifecycleOwner, ListObserver)

        val recyclerView = binding.recyclerView
        val layoutManager = GridLayoutManager(context, 3)
        val adapter = StoryGridAdapter(this@StoryGridFragment, homeStoryViewModel, ClickCallback(NavigateToStoryListAction(this)), IntClickHolder(StoryGridPositionHandler(this)), ViewClickListener(StoryGridViewClickHandler(this)))

        val scrollObserver = StoryGridScrollResetObserver(recyclerView)
        // Registered before the adapter is attached, so it sees the first data change.
        adapter.registerAdapterDataObserver(scrollObserver)

        layoutManager.spanSizeLookup = StoryGridSpanSizeLookup()

        recyclerView.layoutManager = layoutManager
        // Leaves exactly one decoration, the one added next, however many were present.
        while (recyclerView.itemDecorationCount >= 1)
        {
            recyclerView.removeItemDecorationAt(0)
        }

        // Passes 2, one less than the grid's span count of 3.
        recyclerView.addItemDecoration(SpacingItemDecoration(3-1))

        recyclerView.adapter = adapter
        homeStoryViewModel.displayedStories.observe(viewLifecycleOwner, StoryGridObserver<Any>(adapter))

        return binding.root
    }

    override fun onResume() {
        // Applied only when the stored choice differs from the LiveData value, e.g. a stored
        // author with a null LiveData value triggers setSelectedAuthor.
        if (homeStoryViewModel.selectedAuthor != homeStoryViewModel.selectedAuthorData.value)
        {
            homeStoryViewModel.setSelectedAuthor(homeStoryViewModel.selectedAuthor)
        }
        if (homeStoryViewModel.currentOrder != homeStoryViewModel.currentFilterOrder.value)
        {
            homeStoryViewModel.applySortOrder(homeStoryViewModel.currentOrder)
        }
        // The model is brought up to date before the base class resumes.
        super.onResume()
    }
}
