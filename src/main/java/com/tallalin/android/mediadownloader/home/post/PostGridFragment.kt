/*
 * Shows the posts of a shared PostViewModel as a three-column grid. onCreateView takes the view
 * model from the grandparent PostFragment and builds a PostGridAdapter with three click holders.
 * It subscribes that adapter to sortedElements through PostListObserver, so list changes reach the
 * grid only while the view lifecycle is active. onResume then re-applies the view model's stored
 * author filter and sort order whenever the live values differ from them.
 */
package com.tallalin.android.mediadownloader.home.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.home.post.HeaderSpanSizeLookup
import app.home.post.NavigateToPostListAction
import app.home.post.NavigateToPostListAtAction
import app.home.post.PostListObserver
import app.home.post.ScrollToTopObserver2
import app.home.post.ShowPostMenuAction
import app.home.post.adapter.IndexClickHolder
import app.home.post.adapter.PostGridAdapter
import app.home.post.adapter2.ActionClickHolder
import app.home.post.adapter2.SpacingItemDecoration
import app.home.post.adapter2.ViewClickHolder
import app.home.post.listeners.PostViewModel
import app.ui.binding.RecyclerBinding
import com.aromaticnectarineapps.instagramsaver.R

class PostGridFragment : Fragment() {
    lateinit var homePostViewModel: PostViewModel

    private lateinit var binding: RecyclerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_recycler,
            null,
            false
        )

        // Requires this fragment to sit exactly two levels below a PostFragment, or this line
        // throws. PostListFragment reads the same instance the same way, so both views share its
        // filter and sort state.
        homePostViewModel = (requireParentFragment().requireParentFragment() as PostFragment).homePostViewModel

        homePostViewModel.authors.observe(viewLifecycleOwner, GridObserver)
        val recycler = binding.recyclerView
        val gridLayoutManager = GridLayoutManager(context, 3)

        val adapter = PostGridAdapter(
            this,
            homePostViewModel,
            ActionClickHolder(NavigateToPostListAction(this)),
            IndexClickHolder(NavigateToPostListAtAction(this)),
            ViewClickHolder(ShowPostMenuAction(this))
        )

        gridLayoutManager.spanSizeLookup = HeaderSpanSizeLookup()

        val scrollToTopObserver = ScrollToTopObserver2(recycler)
        adapter.registerAdapterDataObserver(scrollToTopObserver)

        recycler.layoutManager = gridLayoutManager

        // Always removes index 0 until none remain, so the spacing decoration added next is the
        // only one on the list.
        while (recycler.itemDecorationCount >= 1){
            recycler.removeItemDecoration(recycler.getItemDecorationAt(0))
        }

        recycler.addItemDecoration(SpacingItemDecoration(2))

        recycler.adapter = adapter

        homePostViewModel.sortedElements.observe(viewLifecycleOwner, PostListObserver(adapter))

        return binding.root
    }

    override fun onResume() {
        with(homePostViewModel){
            // Each call runs only when the stored value and the live value differ, so resuming
            // with nothing changed triggers no filtering or sorting; both checks run before
            // super.onResume.
            if(currentAuthor != selectedAuthor.value){
                filterByAuthor(currentAuthor)
            }
            if(currentOrder != sortOrderLive.value){
                sortPosts(currentOrder)
            }
        }
        super.onResume()
    }

    /**
     * Its body is empty, so only registering it on authors has any effect.
     */
    object GridObserver : Observer<List<*>> {
        override fun onChanged(authors: List<*>?) {
            // Ignores the emitted list.
        }
    }

}
