/*
 * Shows a tutorial screen by inflating the onboarding binding and having Glide load the tutorial
 * drawable into its image view, then returns the binding's root as the fragment view.
 */
package com.tallalin.android.mediadownloader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.ViewOnboardingPostBinding
import com.aromaticnectarineapps.instagramsaver.R
import com.bumptech.glide.Glide

class FragmentHowToUse : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = ViewOnboardingPostBinding.inflate(inflater)
        Glide.with(requireContext()).load(R.drawable.tutorial).into(binding.imgTutorial)
        return binding.root
    }
}
