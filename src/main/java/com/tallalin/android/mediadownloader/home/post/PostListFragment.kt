/*
 * Shows the shared PostViewModel's posts as a vertical list that can open at a given position.
 * onCreate registers a back-press callback that starts disabled, and onCreateView, which always
 * runs later, enables it, so back presses reach it only once a view exists. onCreateView also
 * builds a PostAdapter from ten click holders and feeds it sortedElements through ListObserver.
 * When the position argument is nonzero, it also posts a scroll to that position.
 */
package com.tallalin.android.mediadownloader.home.post

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.post.CloseListAction
import app.home.post.ListObserver
import app.home.post.OpenProfileAction
import app.home.post.PostListScrollListener
import app.home.post.PostViewClickHandler
import app.home.post.QuickSaveClickListener
import app.home.post.ScrollToPositionRunnable
import app.home.post.ScrollToTopObserver
import app.home.post.adapter.ElementClickHolder
import app.home.post.adapter.ElementIndexClickHolder
import app.home.post.adapter.ElementPositionClickHolder
import app.home.post.adapter.ElementSelectHolder
import app.home.post.adapter.PostAdapter
import app.home.post.adapter.TextClickHolder
import app.home.post.adapter.ViewElementClickHolder
import app.home.post.adapter2.ActionClickHolder
import app.home.post.adapter2.DividerItemDecoration
import app.home.post.adapter2.ViewClickHolder
import app.home.post.listeners.PostViewModel
import app.ui.binding.RecyclerBinding
import com.aromaticnectarineapps.instagramsaver.R
import unnamed.PostDeleteHandler
import unnamed.ShareMediaAction

class PostListFragment : Fragment() {

    lateinit var homePostViewModel: PostViewModel

    lateinit var binding: RecyclerBinding

    lateinit var callback: OnBackPressedCallback


    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing this fragment as owner ties the callback to its lifecycle; the false argument
        // keeps it inert until onCreateView enables it.
        callback = requireActivity().onBackPressedDispatcher.addCallback(this, false){
            val navController = Navigation.findNavController(
                requireActivity(),
                R.id.nav_host_post_content
            )

            // Steps up in the nested post navigation host, then sends the local broadcast, then
            // disables itself, so the next back press falls through to other handlers.
            navController.navigateUp()
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(Intent("release_sound"))
            isEnabled = false
        }
        super.onCreate(savedInstanceState)
    }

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

        homePostViewModel = (requireParentFragment().requireParentFragment() as PostFragment).homePostViewModel

        // Throws if the fragment has no arguments at all; a missing position key reads as 0, which
        // skips the posted scroll below.
        val currentPosition = requireArguments().getInt("position")

        homePostViewModel.authors.observe(viewLifecycleOwner, AuthorsObserver)

        val recycler = binding.recyclerView

        val adapter = PostAdapter(
            this,
            homePostViewModel,
            TextClickHolder(OpenProfileAction(this)),
            ElementClickHolder(PostDeleteHandler(0, this)),
            ActionClickHolder(CloseListAction(this)),
            ViewElementClickHolder(QuickSaveClickListener(this)),
            ElementIndexClickHolder(ShareMediaAction(0, this)),
            ElementPositionClickHolder(ShareMediaAction(1, this)),
            ElementSelectHolder(PostDeleteHandler(1, this)),
            ViewClickHolder(PostViewClickHandler(this))
        )

        val scrollToTopObserver = ScrollToTopObserver(currentPosition, recycler)
        adapter.registerAdapterDataObserver(scrollToTopObserver)

        val linearLayoutManager = LinearLayoutManager(context)

        recycler.layoutManager = linearLayoutManager

        // Posting defers the scroll to the UI thread's queue, so it runs after this method has set
        // the layout manager and adapter; at position 0 no scroll is queued.
        if (currentPosition != 0) {
            val scroll = ScrollToPositionRunnable(recycler, linearLayoutManager, currentPosition)
            recycler.post(scroll)
        }

        // Clears any existing decorations one at a time from index 0, so the divider becomes the
        // only one.
        while (recycler.itemDecorationCount >= 1){
            val item = recycler.getItemDecorationAt(0)
            recycler.removeItemDecoration(item)
        }

        val divider = DividerItemDecoration(requireContext())

        recycler.addItemDecoration(divider)

        recycler.adapter = adapter

        homePostViewModel.sortedElements.observe(viewLifecycleOwner, ListObserver(adapter))

        recycler.addOnScrollListener(PostListScrollListener(this))

        callback.isEnabled = true

        return binding.root
    }

    companion object {
        @JvmStatic
        fun getHomePostViewModel(fragment: PostListFragment) = fragment.homePostViewModel
    }

    object AuthorsObserver : Observer<List<*>> {
        override fun onChanged(authors: List<*>?) {
            // Ignores the emitted list.
        }
    }

}
