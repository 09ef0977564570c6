/*
 * Shows three legal pages in a ViewPager2 with tabs and hooks the toolbar to navigation.
 * onCreateView inflates the binding and fills LegalPagerAdapter with page fragments and their
 * titles. It then attaches a TabLayoutMediator that labels each tab by position, and opens the
 * page that the navigation argument asks for. onViewCreated runs next and reads the same stored
 * binding to connect the toolbar to the NavController, passing in the activity's drawer.
 */
package com.tallalin.android.mediadownloader.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.tabs.TabLayoutMediator
import com.tallalin.android.mediadownloader.legal.sub.FragmentSubLegalEULA
import com.tallalin.android.mediadownloader.legal.sub.FragmentSubLegalLicenses
import com.tallalin.android.mediadownloader.legal.sub.FragmentSubLegalPrivacyPolicy

import app.media.downloader.ui.binding.FragmentLegalMainBinding
import app.ui.legal.FragmentLegalMainArgs

class FragmentLegalMain : Fragment() {

    /**
     * Set in onCreateView; onViewCreated reads it, so it must not be used before the view is
     * created.
     */
    private lateinit var binding: FragmentLegalMainBinding
    private val viewModel: FragmentLegalMainArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLegalMainBinding.inflate(inflater)

        val tabLayout = binding.tabsLegal
        // The adapter is tied to this fragment's child fragment manager and view lifecycle, so its
        // pages live only as long as this view.
        val adapter = LegalPagerAdapter(this)

        val pager = binding.legalViewpager
        // Call order fixes the page and tab order: 0 is EULA, 1 is privacy policy and 2 is
        // licenses, which viewpagerLocation indexes into.
        adapter.addFragment(FragmentSubLegalEULA(), "EULA")
        adapter.addFragment(FragmentSubLegalPrivacyPolicy(), getString(R.string.privacy_policy_title))
        adapter.addFragment(FragmentSubLegalLicenses(), getString(R.string.legal_licenses))
        pager.adapter = adapter
        // With three pages, a limit of 2 keeps every other page within reach of the current one,
        // so all three stay created.
        pager.offscreenPageLimit = 2

        // The mediator asks for each tab's text by position, and titles holds the entry for that
        // same position.
        TabLayoutMediator(tabLayout, pager) { tab, position ->
            tab.text = adapter.titles[position]
        }.run {
            attach()
        }

        pager.currentItem = viewModel.viewpagerLocation

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navController = findNavController()

        // The graph's start destination is treated as top level; drawerLayout is null when there
        // is no activity or it has no drawer_layout view.
        val preFilledConfiguration = AppBarConfiguration(
            navController.graph,
            drawerLayout = activity?.findViewById<DrawerLayout>(R.id.drawer_layout)
        )

        binding.toolbarLegal.setupWithNavController(navController, preFilledConfiguration)
    }

    /**
     * Keeps fragments and titles as two parallel lists. addFragment appends to both lists, so an
     * index always points to a matching page and title.
     */
    class LegalPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {
        val fragments: MutableList<Fragment> = ArrayList()
        @JvmField val titles: MutableList<String> = ArrayList()

        override fun getItemCount() = fragments.size

        /**
         * Returns the stored instance rather than a new one, so each position maps to a single
         * fragment object.
         */
        override fun createFragment(position: Int) = fragments[position]

        fun addFragment(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }
    }

}
