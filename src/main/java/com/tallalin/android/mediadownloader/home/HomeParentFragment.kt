/*
 * Hosts the home screen. It sets its toolbar as the activity's action bar and chooses the start
 * screen of the nested home graph from a stored preference. It also links the toolbar to the outer
 * navigation controller. The menu's heart item animates and opens an experience dialog, and the
 * premium item opens either a purchase or a thank-you dialog. binding is set only in onCreateView,
 * and the other callbacks read it, so they rely on that having run first.
 */
package com.tallalin.android.mediadownloader.home

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.billing.BillingClientManager
import app.billing.PremiumManager
import app.billing.SaleBannerInflater
import app.home.CrownShakeRunnable
import app.ui.text.QuickSaveStartListener
import app.ui.binding.FragmentHomeParentBinding
import com.aromaticnectarineapps.instagramsaver.R
import com.tallalin.android.mediadownloader.manager.AppRater
import com.tallalin.android.mediadownloader.manager.premium.PremiumDialog.PurchasePremiumDialog
import com.tallalin.android.mediadownloader.manager.premium.PremiumDialog.ThankYouPremiumDialog

class HomeParentFragment : Fragment() {

    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeParentBinding

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.options_menu, menu)
        // Posting moves the toolbar_premium lookup and the sale check to a later main-thread pass,
        // after the menu has been inflated.
        binding.root.post(object : Runnable {
            override fun run() {
                if (SaleBannerInflater.saleActive && !PremiumManager.isPremium)
                    // The same handler that posts CrownShakeRunnable is also passed into it.
                    Handler().let { handler ->
                        handler.post(CrownShakeRunnable(this@HomeParentFragment, binding.root.findViewById<View>(R.id.toolbar_premium), handler))
                    }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeParentBinding.inflate(inflater)
        // This lets the fragment receive onCreateOptionsMenu and onOptionsItemSelected.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarHome)
        // The controller lookup on navHostHome is posted so that it runs after onCreateView has
        // returned the view.
        binding.root.post(object : Runnable {
            override fun run() {
                val pref = requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE)
                val nav = Navigation.findNavController(binding.navHostHome)
                // Back from another screen the home graph is still set: keep its post/story screen.
                if (nav.currentDestination != null) return
                val graph = nav.navInflater.inflate(R.navigation.nav_graph_home)
                // Example: with story_saver stored as true, the graph starts at HomeStoryFragment.
                // If the key is missing, the default false picks HomePostFragment.
                if (pref.getBoolean("story_saver", false)) {
                    graph.startDestination = R.id.HomeStoryFragment
                    nav.setGraph(graph, null)
                } else {
                    graph.startDestination = R.id.HomePostFragment
                    nav.setGraph(graph, null)
                }
            }
        })
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.toolbar_heart -> {
                val imageView = binding.root.findViewById<View>(R.id.toolbar_heart)
                imageView.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.anim_quick_save_one).apply {
                    fillAfter = true
                    setAnimationListener(QuickSaveStartListener(requireContext(), this, imageView))
                })
                val hostActivity = requireActivity() as AppCompatActivity
                // A dialog object is built on each tap, but it is shown only when none tagged
                // dialog_experience exists, so repeated taps do not stack dialogs.
                val experienceDialog: DialogFragment = AppRater.ExperienceDialog()
                if (hostActivity.supportFragmentManager.findFragmentByTag("dialog_experience") == null) {
                    experienceDialog.show(hostActivity.supportFragmentManager, "dialog_experience")
                }
            }

            R.id.toolbar_premium -> {
                val hostActivity = activity as AppCompatActivity
                // The purchase dialog receives this billing manager through its binding property,
                // and the thank-you dialog gets none.
                val buyManager = BillingClientManager()
                if (!PremiumManager.isPremium)
                    PurchasePremiumDialog().apply {
                        this.binding = buyManager
                    }.show(hostActivity.supportFragmentManager, "dialog_premium_buy")
                else
                    ThankYouPremiumDialog().show(hostActivity.supportFragmentManager, "dialog_premium_thank_you")
            }
        }
        // Every item, including unknown ones, is reported as handled.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This controller is the one holding this fragment, not the nested home graph, so up and
        // drawer actions follow the outer graph.
        val controller = findNavController()
        val drawerLayout = activity?.findViewById<DrawerLayout>(R.id.drawer_layout)
        val appBarConfig = AppBarConfiguration(controller.graph, drawerLayout) {
            false
        }

        binding.toolbarHome.setupWithNavController(controller, appBarConfig)
    }
}
