/*
 * Shows the privacy policy, or a no-internet view with a retry button when there is no connected
 * active network. When connected, it inflates the policy binding and has
 * LoadPrivacyPolicyCoroutine.load fill it on the main thread. On retry, if a network is now
 * connected, the fragment detaches and reattaches itself. This runs onCreateView again, which
 * takes the policy branch, and the new view is then placed into the pager page.
 */
package com.tallalin.android.mediadownloader.legal.sub

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow

import com.aromaticnectarineapps.instagramsaver.R

import app.media.downloader.ui.binding.FragmentLegalSubPrivacyPolicyBinding
import app.media.downloader.ui.binding.ViewNoInternetBinding
import app.ui.holder.LoadPrivacyPolicyCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentSubLegalPrivacyPolicy : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo

        // No active network gives null here, which counts as not connected.
        val isConnected: Boolean = activeNetwork?.isConnected == true
        return when {
            isConnected -> {
                val binding = FragmentLegalSubPrivacyPolicyBinding.inflate(layoutInflater)

                try {
                    // The try only catches errors thrown while launching; exceptions inside the
                    // coroutine never reach the catch block.
                    CoroutineScope(Dispatchers.Default).launch {
                        withContext(Dispatchers.Main) {
                            LoadPrivacyPolicyCoroutine.load(binding)
                        }
                    }

                } catch (e: Exception) {
                }

                binding.root
            }
            else -> {
                val binding = ViewNoInternetBinding.inflate(inflater)

                binding.buttonTryAgain.setOnClickListener {
                    // Checks connectivity again at click time instead of reusing the result from
                    // view creation.
                    val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                    val isConnected: Boolean = cm.activeNetworkInfo?.isConnected == true

                    when (isConnected) {
                        true -> {
                            // Two transactions: one that detaches and attaches at once leaves the
                            // view as it is. The pager's page swaps the old view for the new one.
                            val page = requireView().parent as ViewGroup
                            parentFragmentManager.commitNow(allowStateLoss = true) {
                                detach(this@FragmentSubLegalPrivacyPolicy)
                            }
                            parentFragmentManager.commitNow(allowStateLoss = true) {
                                attach(this@FragmentSubLegalPrivacyPolicy)
                            }
                            page.removeAllViews()
                            // requireView now returns the view built by the reattach, so the page
                            // ends up with only that one child.
                            page.addView(requireView())
                        }
                        // If still offline, the click does nothing and the no-internet view stays.
                        false -> {}
                    }
                }

                binding.pleaseGoOnline.text = getString(R.string.please_go_online_privacy_policy)

                binding.root
            }
        }

    }
}
