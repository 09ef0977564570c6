/*
 * Builds a Material dialog titled with the post_is_private string, with a cancel button routed to
 * MenuActionListener. It also shows a custom view whose login button goes to ClickActionListener2
 * with the url argument.
 */
package com.tallalin.android.mediadownloader.home.post.views

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.aromaticnectarineapps.instagramsaver.R
import com.aromaticnectarineapps.instagramsaver.databinding.DialogLoginInstagramBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.ClickActionListener2
import unnamed.MenuActionListener

class DialogPrivatePost{

    class PrivatePostDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return activity.let {
                val url = requireArguments().getString("url")
                val builder = MaterialAlertDialogBuilder(requireContext())

                builder.apply {
                    setTitle(R.string.post_is_private)
                    setIcon(R.drawable.ic_lock)
                    setNegativeButton(R.string.cancel, MenuActionListener(1, this@PrivatePostDialog))

                    val adb = DialogLoginInstagramBinding.inflate(this@PrivatePostDialog.layoutInflater)
                    val loginButton = adb.button
                    // The url argument must be present; if it is missing, the !! throws while the
                    // dialog is being created.
                    loginButton.setOnClickListener(ClickActionListener2(2, url!!, this@PrivatePostDialog))
                    setView(adb.root)
                }
                builder.create()
            }
        }
    }
}
