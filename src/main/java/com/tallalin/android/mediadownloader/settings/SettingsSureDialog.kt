/*
 * Three confirmation dialogs share one are-you-sure layout and differ in their message and in the
 * code given to ClickActionListener: 13 for cookies, 14 for posts and 15 for stories. The outer
 * class holds no state and only groups them. Each dialog hands its button click to
 * ClickActionListener together with itself. Only the cookie dialog does work of its own first,
 * clearing the web cookies.
 */
package com.tallalin.android.mediadownloader.settings

import android.app.Dialog
import android.os.Bundle
import android.webkit.CookieManager
import androidx.fragment.app.DialogFragment
import app.ui.binding.DialogAreYouSureBinding
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.ClickActionListener

class SettingsSureDialog {

    class ClearCookiesDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return activity.let {
                MaterialAlertDialogBuilder(requireContext())
                    .setView(
                        DialogAreYouSureBinding
                            .inflate(layoutInflater)
                            .apply {
                                areYouSureMessage.setText(getString(R.string.clear_cookies_summary))
                                requestButton.setOnClickListener {
                                    val cookieManager = CookieManager.getInstance()
                                    // Passing null skips the completion callback; flush then asks
                                    // for the cookie store to be written to persistent storage.
                                    cookieManager.removeAllCookies(null)
                                    cookieManager.flush()
                                    // The click is passed on only after the cookie calls above,
                                    // with code 13 and this dialog as arguments.
                                    ClickActionListener(13, this@ClearCookiesDialog).onClick(it)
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
                                // No deletion happens in this class; the button forwards the click
                                // with code 14 and this dialog.
                                requestButton.setOnClickListener(ClickActionListener(14, this@SureDeletePostsDialog))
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
                                // This works like the posts dialog, but with code 15 and the
                                // stories message.
                                requestButton.setOnClickListener(ClickActionListener(15, this@SureDeleteStoriesDialog))
                            }
                            .root
                    )
                    .create()
            }
        }
    }
}
