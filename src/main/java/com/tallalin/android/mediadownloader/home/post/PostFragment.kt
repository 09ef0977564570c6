/*
 * Runs the post saver screen: it builds a PostViewModel over the post and author-post DAOs of the
 * shared Room database, binds it to the layout, and hands each of the view model's event streams
 * to PostEventObserver with its own code. URLs come in from the text field, from onReceiveUrl, and
 * from the clipboard or a pending login marker checked in onResume. A local broadcast with action
 * "request" opens a folder picker, reports denied permissions or quick-saves the selected element.
 * Each posts emission decides whether the nested NavController shows the how-to-use screen or the
 * grid, and GridToListClickListener moves from grid to list at the selected position.
 */
package com.tallalin.android.mediadownloader.home.post

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import app.ui.binding.HomeBindingBase
import app.db.post.PostEntity
import app.home.post.AutoDownloadObserver
import app.home.post.PathSelectCallback
import app.home.post.RemovingObserver
import app.home.post.SubmitClickListener
import app.home.post.listeners.PostViewModel
import com.aromaticnectarineapps.instagramsaver.R
import com.codekidlabs.storagechooser.StorageChooser
import com.codekidlabs.storagechooser.models.Config
import com.google.android.material.snackbar.Snackbar
import com.tallalin.android.mediadownloader.home.database.MediaDownloaderDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import unnamed.DeferredActionRunnable

/** Saves new elements into a Room database and allows users to delete saved items.  */
class PostFragment : Fragment() {
    /** Binding that manages the visual elements.  */
    internal lateinit var binding: HomeBindingBase

    /** Initialize the ViewModel.  */
    lateinit var homePostViewModel: PostViewModel

    /**
     * Controller of the nested nav_host_post_content host. It stays null until the first posts
     * emission inflates its graph, and the code below dereferences it with !!.
     */
    var navController: NavController? = null

    /** Receiver that listens to any requests.  */
    private val requestReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // A null intent makes the when subject null, so no branch matches and nothing happens. The
        // extra defaults to 0, so an intent without it is handled like requestCode.
        override fun onReceive(context: Context?, intent: Intent?) {
            /** Get which request was sent.  */
            when (intent?.getIntExtra("request", 0)) {
                /** Shows a file picker.  */
                requestCode -> {
                    val config = Config()
                    val pickerActivity = requireActivity()
                    // The picker is given the activity's platform fragment manager, not the
                    // support one used by this fragment.
                    config.setFragmentManager(requireActivity().fragmentManager)
                    config.setShowMemoryBar(true)
                    config.setAllowCustomPath(true)
                    config.setMemorybarHeight(2.0f)
                    config.setSecondaryAction("dir")
                    config.setScheme(pickerActivity.resources.getIntArray(R.array.default_light))
                    StorageChooser(pickerActivity, config).show()
                    // onSelectListener is assigned on the StorageChooser class rather than the
                    // instance just shown, so it replaces any earlier callback; it receives this
                    // fragment through PathSelectCallback.
                    StorageChooser.onSelectListener = PathSelectCallback(this@PostFragment)
                }
                /** Permissions requested are denied, tell user.  */
                -1 -> {
                    /** Show snackbar.  */
                    Snackbar.make(binding.root, R.string.no_permissions, Snackbar.LENGTH_SHORT)
                        .show()
                }
                /** Everything is good, quick save file to default path.  */
                2 -> {
                    // Case 2 does nothing when no element is selected. The snackbar with the
                    // settings action appears only on the first quick save; after that,
                    // showedQuickSave is true both in the model and under "showed_quick_save" in
                    // prefs.
                    if (homePostViewModel.selectedElement != null) {
                        /** Save selected element.  */
                        homePostViewModel.saveElement(homePostViewModel.selectedElement!!)
                        /** If no quick save has been made before.  */
                        if (!homePostViewModel.showedQuickSave) {
                            /** Get the snackbar.  */
                            val snackbar = Snackbar
                                .make(
                                    binding.root,
                                    getString(R.string.quicksaved_to_default),
                                    Snackbar.LENGTH_SHORT
                                )
                                .setAction(getString(R.string.change), SettingsClickListener())
                            /** Show snackbar.  */
                            snackbar.show()
                            /** Edit the shared preferences, quick save has been made.  */
                            val editor = requireContext().getSharedPreferences(
                                "prefs",
                                Context.MODE_PRIVATE
                            ).edit()
                            /** Quick save has been made.  */
                            homePostViewModel.showedQuickSave = true
                            /** Edit the shared preference.  */
                            editor.putBoolean("showed_quick_save", true).apply()
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes a URL from outside the fragment. It is ignored when the fragment is not added or
     * isInstagramUrl rejects it, and url must not be null because url!! throws. The field gets the
     * normalized text at once. saveUrl runs later from a main-thread coroutine that checks posts
     * every 100 ms and keeps looping for as long as posts stays null.
     */
    fun onReceiveUrl(url: String?) {
        if (isAdded) {
            if (homePostViewModel.isInstagramUrl(url!!, false)) {
                binding.textInput.setText(homePostViewModel.normalizeUrl(url))
                /** Wait until the posts are loaded, then save the url.  */
                CoroutineScope(Dispatchers.Main).launch {
                    while (homePostViewModel.posts.value == null) {
                        delay(100)
                    }
                    homePostViewModel.saveUrl(homePostViewModel.normalizeUrl(url))
                }
            }
        }
    }

    /**
     * Binding and view model must exist before the text watcher, observers and click listeners
     * below use them. The receiver registered here is removed in onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        /** Setup binding.  */
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_home_post,
                null,
                false
            )

        /** Register receiver.  */
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(requestReceiver, IntentFilter("request"))
        /** Initialize binding lifecycle.  */
        binding.setLifecycleOwner(this)
        /** Get the application.  */
        val application: Application = this.requireActivity().application
        /** Get the dao.  */
        val dataSource = MediaDownloaderDatabase.getInstance(application).postDao()
        // Both DAOs come from the same singleton database.
        val authorDataSource = MediaDownloaderDatabase.getInstance(application).authorPostDao()
        /** Initialize the viewModel.  */
        val appCompatActivity = requireActivity() as AppCompatActivity
        // PostViewModel takes the application, the activity and both DAOs, so the default factory
        // cannot build it; any other class asked of this factory throws IllegalArgumentException.
        // The provider only calls create when this fragment has no stored model yet, which is why
        // the activity is reassigned just below.
        val viewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(PostViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    return PostViewModel(application, appCompatActivity, dataSource, authorDataSource) as T
                }
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
        homePostViewModel = ViewModelProvider(this, viewModelFactory).get(PostViewModel::class.java)
        // A model kept over a configuration change works for the activity of this view.
        homePostViewModel.activityHelper.activity = appCompatActivity
        binding.viewModel = homePostViewModel

        // Set before setText so the nested onTextChanged triggered by setText skips normalization;
        // cleared once the new text is laid out.
        val onLayout = Ref.BooleanRef()
        /** Transform the url in the text field.  */
        binding.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Text that isInstagramUrl rejects is left as typed. Accepted text is replaced with
            // its normalized form, and the replacement itself fires this method again.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!onLayout.element) {

                    if (homePostViewModel.isInstagramUrl(s.toString(), false)) {
                        onLayout.element = true
                        /** Clean url.  */
                        binding.textInput.setText(homePostViewModel.normalizeUrl(binding.textInput.text.toString()))
                        // post queues the runnable on the main thread, so it runs only after this
                        // call and the nested one from setText have both returned.
                        binding.textInput.post(DeferredActionRunnable(1, onLayout))
                    }
                }
            }

            // Runs after every change, including the programmatic setText, and moves the cursor to
            // the end of the text.
            override fun afterTextChanged(s: Editable) {
                binding.textInput.setSelection(binding.textInput.text!!.length)
            }

        })

        /** Handle various live data.  */
        homePostViewModel.alreadyInFolderEvent.observe(viewLifecycleOwner, PostEventObserver(0, this))
        // Each stream, including alreadyInFolderEvent above, passes its own code (0 to 8) to
        // PostEventObserver. The codes must stay distinct per stream.
        homePostViewModel.networkErrorEvent.observe(viewLifecycleOwner, PostEventObserver(1, this))
        // All streams are observed with viewLifecycleOwner, so they stop when the view is
        // destroyed and are registered again on the next onCreateView.
        homePostViewModel.alreadySavedEvent.observe(viewLifecycleOwner, PostEventObserver(2, this))
        homePostViewModel.copyStartedEvent.observe(viewLifecycleOwner, PostEventObserver(3, this))
        homePostViewModel.errorEvent.observe(viewLifecycleOwner, PostEventObserver(4, this))
        homePostViewModel.invalidUrlEvent.observe(viewLifecycleOwner, PostEventObserver(5, this))
        homePostViewModel.quickSaveEvent.observe(viewLifecycleOwner, PostEventObserver(6, this))
        homePostViewModel.processingFlag.observe(viewLifecycleOwner, PostEventObserver(7, this))
        homePostViewModel.privatePostEvent.observe(viewLifecycleOwner, PostEventObserver(8, this))


        /** Download button.  */
        binding.downloadButton.setOnClickListener(SubmitClickListener(this))

        // Navigates to the story saver first, then writes "story_saver" and "switched_to_story" as
        // true; the first putBoolean is only saved by the apply() on the second.
        binding.postSaverButton.setOnClickListener(View.OnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.action_homePostFragment_to_storyPostFragment)

            /** Edit prefs.  */
            val editor = requireContext().getSharedPreferences(
                "prefs",
                Context.MODE_PRIVATE
            ).edit()
            /** Switch to the story saver.  */
            editor.putBoolean("story_saver", true)
            editor.putBoolean("switched_to_story", true).apply()
        })
        val posts = homePostViewModel.posts
        posts.observe(viewLifecycleOwner,
            androidx.lifecycle.Observer<List<PostEntity>> { posts ->
                if(navController == null) {
                    // The graph is set up once, on the first emission, because only then does the
                    // code know whether the start should be the how-to-use screen (empty list) or
                    // the grid (non-empty list). Later emissions reuse the controller.
                    navController =
                        Navigation.findNavController(requireActivity(), R.id.nav_host_post_content)
                    val navGraph = navController!!.navInflater.inflate(R.navigation.nav_graph_post)
                    if (posts.isEmpty()) {
                        navGraph.startDestination = R.id.FragmentHowToUse
                    } else {
                        navGraph.startDestination = R.id.PostGridFragment
                    }
                    navController!!.graph = navGraph
                }
                // An empty list sends the grid or the list back to how-to-use, and a non-empty
                // list sends how-to-use to the grid. On the first emission the start destination
                // already matches, so neither navigation fires; any other destination is left as
                // it is.
                if (posts.isEmpty()) {
                    if (navController!!.currentDestination?.id == R.id.PostGridFragment) {
                        navController!!.navigate(
                            R.id.action_PostGridFragment_to_FragmentHowToUse,
                            Bundle(),
                            null
                        )
                    } else if (navController!!.currentDestination?.id == R.id.PostListFragment) {
                        navController!!.navigate(
                            R.id.action_PostListFragment_to_FragmentHowToUse,
                            Bundle(),
                            null
                        )
                    }
                } else {
                    if (navController!!.currentDestination?.id == R.id.FragmentHowToUse) {
                        navController!!.navigate(
                            R.id.action_fragmentHowToUse_to_postGridFragment,
                            Bundle(),
                            null
                        )
                    }
                }
            })

        /** Return the view.  */
        return binding.root
    }

    /** View was destroyed. Receiver can no longer listen.  */
    override fun onDestroyView() {
        super.onDestroyView()
        /** Unregister the receiver. No longer will listen to permission result changes.  */
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(requestReceiver)
    }

    override fun onResume() {
        super.onResume()
        // The posted body picks a path by PostViewModel.lastUrl. An empty value means the
        // clipboard is checked; a value starting with "login|" means a login round trip has
        // returned.
        binding.root.post {
            /** Get clipboard data.  */
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = clipboard.primaryClip
            // Only the first clip item is read. With no clip, text is null and toString() gives
            // the four-letter string "null", which isInstagramUrl then judges.
            val item = clipData?.getItemAt(0)
            val text: CharSequence? =
                if (clipData != null && item != null) item
                    .coerceToText(
                        context
                    ) else null
            val clipboardText = text.toString()
            if (PostViewModel.lastUrl == "") {
                if (homePostViewModel
                        .isInstagramUrl(clipboardText, false)
                ) {
                    /** Observe the posts once to handle the copied url.  */
                    homePostViewModel.posts.observe(
                        viewLifecycleOwner,
                        RemovingObserver(
                            homePostViewModel.posts,
                            AutoDownloadObserver(AutoDownloadHandler(this), clipboardText)
                        )
                    )
                }
            } else {
                // split('|')[1] takes the part between the first and second bar, so "login|a"
                // saves "a" and "login|a|b" also saves "a". The URL is saved only when the
                // "cookies" preference is not empty, but the marker is cleared either way, so the
                // next resume does not check it again. A value without the "login|" prefix is left
                // untouched.
                if (PostViewModel.lastUrl.startsWith("login|")) {
                    if (requireContext().getSharedPreferences(
                            "prefs",
                            Context.MODE_PRIVATE
                        ).getString("cookies", "") !=
                        ""
                    ) {
                        homePostViewModel
                            .saveUrl(PostViewModel.lastUrl.split('|')[1])
                        Snackbar.make(
                            binding.root, R.string.login_succesful,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }

                    PostViewModel.lastUrl = ""
                }
            }
        }
    }

    /** Inner class that handles the user setting button click.  */
    inner class SettingsClickListener : View.OnClickListener {
        /**
         * Opens settings through the activity's main nav host, not through the nested post
         * controller.
         */
        override fun onClick(v: View) {
            Navigation.findNavController(requireActivity(), R.id.nav_host_main_activity).navigate(R.id.nav_settings)
        }
    }

    companion object {
        /**
         * Value the request receiver matches to open the folder picker.
         */
        const val requestCode: Int = 0

        /**
         * Static accessors that give other classes the fragment's lateinit fields. Calling either
         * before onCreateView has run throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getViewModel(fragment: PostFragment) = fragment.homePostViewModel

        @JvmStatic
        fun getBinding(fragment: PostFragment) = fragment.binding
    }

    /** The clipboard check of onResume, as AutoDownloadObserver reaches its fragment. */
    class AutoDownloadHandler(@JvmField val fragment: PostFragment)

    inner class GridToListClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Position is the selected index plus one. For example, selected at index 2 gives 3.
            // When the selection is absent from the list, indexOf gives -1, so the position is 0.
            // When the shown list (sortedElements) has no value, the position is 1.
            if (navController!!.currentDestination?.id != R.id.PostListFragment) {
                var indexOfSelected = 0
                if (homePostViewModel.sortedElements.value != null) {
                    indexOfSelected =
                        homePostViewModel.sortedElements.value!!.indexOf(homePostViewModel.selectedElement)
                }
                val arguments = Bundle().apply {
                    putInt("position", indexOfSelected+1)
                }
                navController!!.navigate(
                    R.id.action_postGridFragment_to_postListFragment,
                    arguments,
                    null
                )
            }
        }
    }
}
