/*
 * Inflates the second story onboarding layout and keeps its binding so other code can read it; no
 * click handling is set up here.
 */
package com.tallalin.android.mediadownloader.home.story.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.ViewOnboardingStoryTwoBinding
import com.aromaticnectarineapps.instagramsaver.R

class FragmentOnboardStoryTwo : Fragment() {

    /**
     * Readable from outside but set only here, anew for each view; reading it before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding : ViewOnboardingStoryTwoBinding
        private set

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.view_onboarding_story_two,
                null,
                false
            )

        return binding.root
    }
}
