package com.tallalin.android.mediadownloader.settings

import android.app.Dialog
import android.os.Bundle
import android.webkit.CookieManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.ui.binding.DialogAreYouSureBinding
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch

/**
 * Groups the confirmation dialogs that SettingsFragment shows, each under its own tag.
 */
class SettingsSureDialog {

    class ClearCookiesDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return activity.let {
                MaterialAlertDialogBuilder(requireContext())
                    .setView(
                        DialogAreYouSureBinding
                            .inflate(layoutInflater)
                            .apply {
                                areYouSureMessage.setText(getString(R.string.delete_all_posts_summary))
                                requestButton.setOnClickListener {
                                    val cookieManager = CookieManager.getInstance()
                                    // A null callback means completion is not observed. flush
                                    // writes the removal to persistent storage.
                                    cookieManager.removeAllCookies(null)
                                    cookieManager.flush()
                                }
                            }
                            .root
                    )
                    .create()
            }
        }
    }

    class SureDeletePostsDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return activity.let {
                MaterialAlertDialogBuilder(requireContext())
                    .setView(
                        DialogAreYouSureBinding
                            .inflate(layoutInflater)
                            .apply {
                                areYouSureMessage.setText(getString(R.string.delete_all_posts_summary))
                                requestButton.setOnClickListener {
                                    // The coroutine is tied to this dialog's lifecycle, so it is
                                    // cancelled if the dialog is destroyed mid-delete.
                                    // requireContext throws if it is already detached.
                                    lifecycleScope.launch {
                                        appdata.deleteAllPosts(requireContext())
                                    }
                                }
                            }
                            .root
                    )
                    .create()
            }
        }
    }

    class SureDeleteStoriesDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return activity.let {
                MaterialAlertDialogBuilder(requireContext())
                    .setView(
                        DialogAreYouSureBinding
                            .inflate(layoutInflater)
                            .apply {
                                areYouSureMessage.setText(getString(R.string.delete_all_stories_summary))
                                requestButton.setOnClickListener {
                                    // Same lifecycle rule as the posts dialog: dismissing the
                                    // dialog can cancel the deletion partway.
                                    lifecycleScope.launch {
                                        appdata.deleteAllStories(requireContext())
                                    }
                                }
                            }
                            .root
                    )
                    .create()
            }
        }
    }
}
