/*
 * Hosts the settings screen inside its own layout and ties that layout's toolbar to the navigation
 * controller, so the toolbar's title and navigation icon follow the current destination.
 */
package com.tallalin.android.mediadownloader.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.FragmentSettingsBinding
import com.aromaticnectarineapps.instagramsaver.R

class SettingsParent : Fragment() {

    private lateinit var binding: FragmentSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navController = findNavController()
        val navigation = navController.graph
        val drawerLayout = activity?.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Built from the whole graph, so its start destination counts as top level and gets the
        // drawer icon when the activity has a drawer layout; otherwise drawerLayout is null.
        val appBarConfiguration = AppBarConfiguration(navigation, drawerLayout)
        binding.toolbarSettings.setupWithNavController(navController, appBarConfiguration)
    }

}
