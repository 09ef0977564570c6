/*
 * Shows one page of stories as a vertical list and handles back navigation inside the story
 * section. onCreate registers a back callback that starts disabled. onCreateView builds the list,
 * wires each click holder to a handler built with this fragment, and feeds the adapter from the
 * shared view model's displayedStories. It then enables the callback. The view model comes from
 * the grandparent StoryFragment, so this list shares state with the other pages hosted there, and
 * Java handlers reach it through the companion accessor.
 */
package com.tallalin.android.mediadownloader.home.story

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
import app.home.story.ui.OpenInstagramProfileHandler
import app.home.story.ui.QuickSaveHandler
import app.home.story.ui.ScrollToPositionRunnable
import app.home.story.ui.ScrollToTopObserver
import app.home.story.ui.StoryListClickListener
import app.home.story.ui.StoryListCloseHandler
import app.home.story.ui.StoryListObserver
import app.home.story.ui.StoryScrollListener
import app.home.story.adapter.ElementClickHolder
import app.home.story.adapter.ElementIndexClickHolder
import app.home.story.adapter.ElementPositionClickHolder
import app.home.story.adapter.StoryClickHolder
import app.home.story.adapter.StoryListAdapter
import app.home.story.adapter.StringClickHolder
import app.home.story.adapter.ViewElementClickHolder
import app.home.story.adapter2.ClickCallback
import app.home.story.adapter2.DividerItemDecoration
import app.home.story.adapter2.ViewClickListener
import app.home.story.viewmodel.HomeViewModel
import app.ui.binding.RecyclerBinding
import com.aromaticnectarineapps.instagramsaver.R
import unnamed.ShareElementHandler
import unnamed.StoryElementAction

class StoryListFragment : Fragment() {
    lateinit var homeStoryViewModel: HomeViewModel

    lateinit var binding: RecyclerBinding

    lateinit var callback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        // The callback is registered before super.onCreate and is owned by this fragment's
        // lifecycle, so it is removed when the fragment is destroyed. It starts disabled, so back
        // presses pass to other handlers until onCreateView has built the list.
        callback =
            requireActivity().onBackPressedDispatcher.addCallback(this, false) {
                // Back pops the story nav host's stack, not this fragment's own. It then sends
                // "release_sound" as an in-app broadcast and disables itself, so the next press
                // falls through until a new view re-enables it.
                val navController =
                    Navigation.findNavController(requireActivity(), R.id.nav_host_story_content)
                navController.popBackStack()
                LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcast(Intent("release_sound"))
                isEnabled = false
            }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent, so its root gets no layout params from
        // container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_recycler,
            null,
            false
        )
        // This requires the fragment to sit exactly two levels below a StoryFragment; any other
        // nesting fails the cast and throws.
        homeStoryViewModel =
            (requireParentFragment().requireParentFragment() as StoryFragment).homeStoryViewModel
        // This is the index to start at. A missing argument reads as 0, which skips the initial
        // scroll below.
        val position = requireArguments().getInt("position")
        homeStoryViewModel.authors.observe(viewLifecycleOwner, ListObserver)

        binding.recyclerView.also { recyclerView ->

            val stringClickHolder = StringClickHolder(
                OpenInstagramProfileHandler(this)
            )
            val elementClickHolder = ElementClickHolder(
                StoryElementAction(
                    0,
                    this
                )
            )
            val clickCallback = ClickCallback(
                StoryListCloseHandler(this)
            )
            val viewElementClickHolder = ViewElementClickHolder(
                QuickSaveHandler(this)
            )
            val elementPositionClickHolder = ElementPositionClickHolder(
                ShareElementHandler(
                    0,
                    this
                )
            )
            val elementIndexClickHolder = ElementIndexClickHolder(
                ShareElementHandler(
                    1,
                    this
                )
            )
            val storyClickHolder = StoryClickHolder(
                StoryElementAction(
                    1,
                    this
                )
            )

            val viewClickListener = ViewClickListener(
                StoryListClickListener(this)
            )

            // The adapter receives this fragment, the view model and all eight click holders built
            // above, in the order its constructor expects.
            val adapter = StoryListAdapter(
                this,
                homeStoryViewModel,
                stringClickHolder,
                elementClickHolder,
                clickCallback,
                viewElementClickHolder,
                elementPositionClickHolder,
                elementIndexClickHolder,
                storyClickHolder,
                viewClickListener
            )

            adapter.registerAdapterDataObserver(
                ScrollToTopObserver(
                    position,
                    recyclerView
                )
            )

            val layoutManager = LinearLayoutManager(context)

            recyclerView.layoutManager = layoutManager
            if (position != 0) {
                // The scroll is posted, so it runs on a later main-thread pass after the layout
                // manager is set, not during view creation. Position 0 needs no scroll because a
                // new list starts at the top.
                recyclerView.post(
                    ScrollToPositionRunnable(
                        recyclerView,
                        layoutManager,
                        position
                    )
                )
            }

            // Drop decorations left over from an earlier view before adding the divider
            while (recyclerView.itemDecorationCount >= 1)
                recyclerView.removeItemDecorationAt(0)
            // After the loop, this divider is the list's only decoration.
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    requireContext()
                )
            )

            recyclerView.adapter = adapter

            // Observing with viewLifecycleOwner removes the observer when this view is destroyed,
            // so a recreated view does not leave an old adapter still being updated.
            homeStoryViewModel.displayedStories.observe(
                viewLifecycleOwner,
                StoryListObserver(
                    adapter
                )
            )

            recyclerView.addOnScrollListener(StoryScrollListener(this))
        }

        // Back presses are intercepted only from here on, once a view exists; the callback turns
        // itself off after one use.
        callback.isEnabled = true
        return binding.root
    }

    /**
     * Receives changes to the view model's authors while the view is alive; its body leaves the
     * list and adapter unchanged.
     */
    object ListObserver : Observer<List<Any?>> {
        override fun onChanged(list: List<Any?>) {
        }
    }

    companion object {
        /** The view model of [fragment], for the Java handlers of the list. */
        @JvmStatic
        fun getHomeStoryViewModel(fragment: StoryListFragment): HomeViewModel = fragment.homeStoryViewModel
    }
}
