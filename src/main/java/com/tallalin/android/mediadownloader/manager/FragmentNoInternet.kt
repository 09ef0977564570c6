/*
 * Shows a no-connection screen inside the navigation host and lets the user go back once a network
 * is available. onCreateView builds a ContentBinding from views looked up in the inflated layout.
 * The fragment lifecycle then runs onViewCreated, which reads that binding to wire the toolbar to
 * the NavController and the retry button to a connectivity check. The retry path calls navigateUp
 * only when the active network reports it is connected.
 */
package com.tallalin.android.mediadownloader.manager

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import app.media.downloader.ui.binding.ViewNoInternetBinding
import app.ui.binding.ContentBinding

class FragmentNoInternet : Fragment() {

    lateinit var binding: ContentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without a parent. Its root must be a LinearLayout or the cast
        // below throws, and each lookup throws NullPointerException naming the missing id.
        val view =inflater.inflate(R.layout.fragment_no_internet, null, false)
        val noInternet = view.findRequiredView<View>(R.id.content_no_internet)
        val bindingNoInternet = ViewNoInternetBinding.bind(noInternet)
        val topAppBarLayout = view.findRequiredView<AppBarLayout>(R.id.main_toolbar_appbar)
        val topAppBar = view.findRequiredView<MaterialToolbar>(R.id.toolbar_no_internet)

        binding = ContentBinding(view as LinearLayout, bindingNoInternet, topAppBarLayout, topAppBar)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navController = NavHostFragment.findNavController(this)
        var graph: NavDestination = navController.graph

        //app bar config
        val drawerLayout = activity?.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Returning false tells NavigationUI that Up was not handled when the controller itself
        // cannot navigate up.
        val fallback = AppBarConfiguration.OnNavigateUpListener { false }
        val topLevelDestinations = mutableSetOf<Int>()
        // descend through nested graphs to the start destination
        while (graph is NavGraph) {
            // Example: a root graph whose start is a nested graph, whose own start is fragment A,
            // ends at A, so A alone counts as top level. If findNode returns null here, it throws.
            graph = graph.findNode(graph.startDestination)!!
        }
        topLevelDestinations.add(graph.id)
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener(fallback)
            .build()

        val topAppBar = binding.toolbar
        NavigationUI.setupWithNavController(topAppBar, navController, appBarConfiguration)

        binding.noInternet.retryButton.setOnClickListener {
            val connectivityManager: ConnectivityManager =
                requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // With no active network, or one that is not yet connected, the tap does nothing and
            // the screen stays.
            if (networkInfo != null && networkInfo.isConnected) {
                navController.navigateUp()
            }
        }
    }
}

// Looks up a view of the inflated layout and fails the same way generated view bindings do when it is absent.
private fun <T : View> View.findRequiredView(id: Int): T =
    findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
