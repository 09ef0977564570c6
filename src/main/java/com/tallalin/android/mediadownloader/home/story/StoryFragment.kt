/*
 * Hosts the story screen: a horizontal tray of items at the top and an inner navigation host below
 * it that moves between how-to, an onboarding page, the story grid and the story list.
 * onCreateView builds the fragment-scoped HomeViewModel, the tray adapter and the observers. The
 * stories observer builds the inner graph on its first emission and then redirects the current
 * destination on each emission, using whether a "cookies" preference holds text. onResume repeats
 * those redirects with that preference read again. A local "request" broadcast, registered in
 * onCreateView and unregistered in onDestroyView, drives the file picker, a missing-permission
 * message and quick save.
 */
package com.tallalin.android.mediadownloader.home.story

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.tallalin.android.mediadownloader.home.database.MediaDownloaderDatabase
import app.ui.binding.StoryBindingBase
import app.home.story.viewmodel.HomeViewModel
import app.home.story.adapter.AvatarClickHolder
import app.home.story.adapter.TopTrayAdapter
import app.home.story.ui.AvatarClickHandler
import app.home.story.ui.FilePickerRunnable
import app.home.story.ui.StoryElementObserver
import unnamed.ClickActionListener
import unnamed.StoryEventObserver

class StoryFragment : Fragment()
{
    /**
     * Inflated again on every onCreateView, so it always belongs to the current view.
     */
    lateinit var binding: StoryBindingBase
    lateinit var homeStoryViewModel: HomeViewModel
    /**
     * Stays null until the stories LiveData first emits; onResume does nothing while it is null.
     */
    var navController: NavController? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        // Inflated with no parent and not attached; the fragment attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_story, null, false)
        // Registered once per view creation and removed in onDestroyView, so the receiver is live
        // only while a view exists.
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(requestReceiver, IntentFilter("request"))
        binding.lifecycleOwner = this

        val application = requireActivity().application
        val elementSource = MediaDownloaderDatabase.getInstance(application).storyDao()
        val authorSource = MediaDownloaderDatabase.getInstance(application).authorStoryDao()
        val hostActivity = requireActivity() as AppCompatActivity
        val viewModelFactory = object : ViewModelProvider.Factory
        {
            override fun <T : ViewModel> create(modelClass: Class<T>): T
            {
                // The factory builds only HomeViewModel; any other requested class throws.
                if (!modelClass.isAssignableFrom(HomeViewModel::class.java))
                {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                @Suppress("UNCHECKED_CAST")
                return HomeViewModel(application, hostActivity, elementSource, authorSource) as T
            }
        }
        // Scoped to this fragment, so the factory runs only when no model is already stored for
        // it.
        homeStoryViewModel = ViewModelProvider(this, viewModelFactory)[HomeViewModel::class.java]
        // A model kept over a configuration change works for the activity of this view.
        homeStoryViewModel.adsManager.activity = hostActivity


        val preferences = requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE)

        val avatarClickHandler = AvatarClickHandler(this, elementSource, authorSource, preferences)
        val trayAdapter = TopTrayAdapter(
            this@StoryFragment,
            homeStoryViewModel,
            AvatarClickHolder(avatarClickHandler)
        )

        // The tray is filled through filterItems, observed with the view lifecycle so updates stop
        // with the view.
        binding.recyclerTray.adapter = trayAdapter
        homeStoryViewModel.filterItems.observe(viewLifecycleOwner, StoryElementObserver(trayAdapter))
        binding.recyclerTray.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        val trayLayout = binding.trayConstraintLayout

        binding.storyButton.setOnClickListener(object: View.OnClickListener
        {
            override fun onClick(v: View?) {
                navigateToHomePost()
            }
        })

        // Read once per view creation; the stories observer keeps this value for the life of the
        // view, while onResume reads the preference again.
        var isOnboard = preferences.getString("cookies", "") != ""
        homeStoryViewModel.stories.observe(
            viewLifecycleOwner
        ) {
            // With no stories the tray is pinned and the app bar forced open; otherwise the tray
            // scrolls away with the content.
            if (homeStoryViewModel.stories.value.isNullOrEmpty())
            {
                val params = trayLayout.layoutParams as AppBarLayout.LayoutParams
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                binding.appBar.setExpanded(true, true)
                // Assigning the params back makes the new scroll flags take effect.
                binding.trayConstraintLayout.layoutParams = params
            }
            else
            {
                val params = trayLayout.layoutParams as AppBarLayout.LayoutParams
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                binding.trayConstraintLayout.layoutParams = params
            }

            // The graph is set only once per view, so its start destination reflects the state at
            // the first emission: not onboarded gives how-to, onboarded with no stories gives the
            // onboarding page, otherwise the grid.
            if (null == navController)
            {
                navController = Navigation.findNavController(requireActivity(), R.id.nav_host_story_content)
                val inflater = navController!!.navInflater
                val graph = inflater.inflate(R.navigation.nav_graph_story)

                if (!isOnboard)
                {
                    graph.setStartDestination(R.id.FragmentHowToUse)
                }
                else if (homeStoryViewModel.stories.value.isNullOrEmpty())
                {
                    graph.setStartDestination(R.id.FragmentOnboardStoryTwo)
                }
                else
                {
                    graph.setStartDestination(R.id.StoryGridFragment)
                }

                navController!!.setGraph(graph, null)
            }

            // Runs on every emission, after the graph exists, to move away from a destination that
            // no longer fits.
            if (!isOnboard)
            {
                if (navController!!.currentDestination?.id == R.id.StoryGridFragment)
                {
                    navController!!.navigate(R.id.action_StoryGridFragment_to_FragmentHowToUse, Bundle(), null)
                }
                else if (navController!!.currentDestination?.id == R.id.StoryListFragment)
                {
                    navController!!.navigate(R.id.action_StoryListFragment_to_FragmentHowToUse, Bundle(), null)
                }
            }
            else
            {
                if (homeStoryViewModel.stories.value.isNullOrEmpty())
                {
                    // These checks are not chained: onboarded with no stories while on how-to
                    // first moves to the grid, then the next check sees the grid and moves on to
                    // the onboarding page.
                    if (navController!!.currentDestination?.id == R.id.FragmentHowToUse)
                    {
                        navController!!.navigate(R.id.action_fragmentHowToUse_to_StoryGridFragment, Bundle(), null)
                    }
                    if (navController!!.currentDestination?.id == R.id.StoryListFragment)
                    {
                        navController!!.navigate(R.id.action_StoryListFragment_to_FragmentOnboardStoryTwo, Bundle(), null)
                    }
                    else if (navController!!.currentDestination?.id == R.id.StoryGridFragment)
                    {
                        navController!!.navigate(R.id.action_StoryGridFragment_to_FragmentOnboardStoryTwo, Bundle(), null)
                    }
                }
                else if (isOnboard)
                {
                    if (navController!!.currentDestination?.id == R.id.FragmentOnboardStoryTwo)
                    {
                        navController!!.navigate(R.id.action_FragmentOnboardStoryTwo_to_StoryGridFragment, Bundle(), null)
                    }
                }
            }
        }

        if (isOnboard)
        {
            // onResume repeats this call, but only after navController has been set by a stories
            // emission.
            homeStoryViewModel.storyActions.scrap()
        }

        // Each event stream gets its own observer, told apart by the integer it is built with.
        homeStoryViewModel.networkErrorEvent.observe(viewLifecycleOwner, StoryEventObserver(0, this))
        homeStoryViewModel.savedStoryEvent.observe(viewLifecycleOwner, StoryEventObserver(1, this))
        homeStoryViewModel.generalErrorEvent.observe(viewLifecycleOwner, StoryEventObserver(2, this))
        homeStoryViewModel.clearedFiltersEvent.observe(viewLifecycleOwner, StoryEventObserver(3, this))
        homeStoryViewModel.alreadyInDbEvent.observe(viewLifecycleOwner, StoryEventObserver(4, this))

        // Pull-to-refresh stays off; the swipe layout is only enabled while loadingEvent reports
        // true, to show the spinner.
        binding.swipe.isEnabled = false

        homeStoryViewModel.loadingEvent.observe(viewLifecycleOwner) {
            // A null value is treated like false and hides the spinner.
            if (it == true)
            {
                binding.swipe.isEnabled = true
                binding.swipe.isRefreshing = true
            }
            else
            {
                binding.swipe.isRefreshing = false
                binding.swipe.isEnabled = false
            }
        }

        return binding.root
    }

    fun navigateToHomePost()
    {
        // Uses the controller that hosts this fragment, not the inner story navController.
        val controller = NavHostFragment.findNavController(this)
        controller.navigate(R.id.action_storyPostFragment_to_homePostFragment, null, null)

        val preferences = requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // apply writes the flag asynchronously; the navigation has already been requested.
        preferences.edit().putBoolean("story_saver", false).apply()

    }

    /**
     * One instance per fragment, so the same object is registered and unregistered.
     */
    val requestReceiver: BroadcastReceiver = RequestReceiver()

    /**
     * Receives the "request" broadcast of the permission flow; the quick-save hint's "Change"
     * (ClickActionListener 3) reaches the settings through its fragment.
     */
    inner class RequestReceiver : BroadcastReceiver()
    {
        val fragment: StoryFragment get() = this@StoryFragment

        override fun onReceive(context: Context?, intent: Intent?)
        {
            // A missing extra yields 0 and so opens the file picker; null only comes from a null
            // intent.
            val request = intent?.getIntExtra("request", 0)
            if (null == request)
            {
                return
            }

            if (0 == request)
            {
                // Posted to the root view so the picker runs after the current message, not inside
                // onReceive.
                binding.root.post(FilePickerRunnable(this@StoryFragment))
            }
            else if (-1 == request)
            {
                // Permissions
                Snackbar.make(binding.root, R.string.no_permissions, Snackbar.LENGTH_SHORT).show()
            }
            else if (2 == request)
            {
                // The last item is saved on every quick-save request; only the hint below is
                // limited.
                homeStoryViewModel.saveStory(homeStoryViewModel.lastItem)
                // The hint shows at most once: the in-memory flag stops repeats for this model and
                // the stored flag keeps the choice across restarts.
                if (!homeStoryViewModel.showedQuickSave)
                {
                    val action = Snackbar.make(binding.root, getString(R.string.quicksaved_to_default), Snackbar.LENGTH_SHORT)
                    action.setAction(getString(R.string.change), ClickActionListener(3, this))
                    action.show()

                    val preferences = requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE)
                    homeStoryViewModel.showedQuickSave = true
                    preferences.edit().putBoolean("showed_quick_save", true).apply()
                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here matches the registration in onCreateView, so a recreated view
        // registers again without duplicates.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(requestReceiver)
    }

    override fun onResume() {
        super.onResume()

        if (null == navController)
        {
            return
        }

        val preferences = requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE)
        val cookies = preferences.getString("cookies", "")
        // Read fresh on each resume, so finishing onboarding elsewhere is picked up when the
        // screen returns.
        var isOnboard = cookies != ""
        if (!isOnboard)
        {
            // Without onboarding, the grid and the list move to how-to.
            if (navController!!.currentDestination?.id == R.id.StoryGridFragment)
            {
                navController!!.navigate(R.id.action_StoryGridFragment_to_FragmentHowToUse, Bundle(), null)
            }
            else if (navController!!.currentDestination?.id == R.id.StoryListFragment)
            {
                navController!!.navigate(R.id.action_StoryListFragment_to_FragmentHowToUse, Bundle(), null)
            }
        }
        else
        {
            // With onboarding done, how-to gives way to the grid, and the tray is fetched again.
            if (navController!!.currentDestination?.id == R.id.FragmentHowToUse)
            {
                navController!!.navigate(R.id.action_fragmentHowToUse_to_StoryGridFragment, Bundle(), null)
            }
            homeStoryViewModel.storyActions.scrap()
        }
    }

    companion object
    {
        /** The view model of [fragment], for the Java handlers of this screen. */
        @JvmStatic
        fun getHomeStoryViewModel(fragment: StoryFragment): HomeViewModel = fragment.homeStoryViewModel
    }
}
