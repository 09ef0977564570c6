/*
 * Builds the dialog shown after login succeeds. It inflates and binds the
 * dialog_connect_instagram_success layout, wires its request button to a ClickActionListener with
 * code 11, and wraps the view in a Material alert dialog.
 */
package com.tallalin.android.mediadownloader.manager

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.binding.DialogConnectInstagramSuccessBinding
import unnamed.ClickActionListener

object DialogLoginSuccess { class LoginSuccessDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity.let {
            val dialogBuilder = MaterialAlertDialogBuilder(requireContext())

            val layoutId = R.layout.dialog_connect_instagram_success
            // The view has no parent; the alert dialog takes it through setView.
            val view = layoutInflater.inflate(layoutId, null, false)
            val binding = DialogConnectInstagramSuccessBinding.bind(view)

            binding.requestButton.setOnClickListener(ClickActionListener(11, this))
            dialogBuilder.apply { setView(view) }.create()
        }
    }
}}
