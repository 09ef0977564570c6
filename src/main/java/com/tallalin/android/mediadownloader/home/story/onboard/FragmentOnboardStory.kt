/*
 * Shows the story onboarding screen, whose button sends the user to the Instagram login screen.
 * Navigation goes through the activity's main NavHostFragment, not a controller nested under this
 * fragment, so the action is resolved from that main graph's current destination.
 */
package com.tallalin.android.mediadownloader.home.story.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.ViewOnboardingStoryBinding
import com.aromaticnectarineapps.instagramsaver.R

class FragmentOnboardStory : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ViewOnboardingStoryBinding>(
            inflater,
            R.layout.view_onboarding_story,
            null,
            false
        )

        binding.button.setOnClickListener {
            // This throws if the activity has no fragment with that id, or if that fragment is not
            // a NavHostFragment.
            val navHostFragment = requireActivity()
                .supportFragmentManager
                .findFragmentById(R.id.nav_host_main_activity) as NavHostFragment
            val navController = navHostFragment.navController
            // The empty Bundle passes no arguments to the login screen.
            navController.navigate(
                R.id.action_homeParentFragment_to_fragmentLoginWithInstagram,
                Bundle()
            )
        }
        return binding.root
    }
}
