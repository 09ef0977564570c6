/*
 * Links the tutorial screen's toolbar to the navigation controller that holds this fragment, so
 * the toolbar follows the current destination and shows the up or drawer action for it.
 */
package com.tallalin.android.mediadownloader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.customview.widget.Openable
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.FragmentOnboardToolbarBinding
import com.aromaticnectarineapps.instagramsaver.R

class FragmentHowToUseToolbar : Fragment() {
    lateinit var binding: FragmentOnboardToolbarBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOnboardToolbarBinding.inflate(inflater)

        val navController = findNavController()
        // The nullable cast gives null when the activity has no drawer_layout view, and the
        // configuration then works without a drawer.
        val drawerLayout = requireActivity().findViewById<View>(R.id.drawer_layout) as Openable?
        val appBarConfig = AppBarConfiguration(navController.graph, drawerLayout) {
            false
        }

        binding.toolbar.setupWithNavController(navController, appBarConfig)
        return binding.root
    }
}
