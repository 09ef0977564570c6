/*
 * Builds a consent dialog from the dialog_consent layout. Its confirm button goes to a listener
 * that holds a "prefs" editor, and each of its three links goes to a ClickActionListener with its
 * own code. The dialog is made non-cancelable, so back presses and outside touches leave it open.
 */
package com.tallalin.android.mediadownloader.manager

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.binding.DialogConsentBinding
import unnamed.ClickActionListener
import unnamed.ClickActionListener2

object ConsentManager { class ConsentDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity.let {
            val editor = requireContext().getSharedPreferences("prefs",
                Context.MODE_PRIVATE).edit()
            val dialogBuilder = MaterialAlertDialogBuilder(requireContext())

            val layoutId = R.layout.dialog_consent
            val view = layoutInflater
                .inflate(layoutId, null, false)
            val binding = DialogConsentBinding.bind(view)

            // The confirm button uses code 8, the same as the privacy link, but a different
            // listener class.
            binding.buttonConfirm.setOnClickListener(ClickActionListener2(8, editor, this))

            // DialogFragment copies this setting onto its dialog, so setting it inside
            // onCreateDialog still takes effect.
            isCancelable = false

            binding.linkPrivacyPolicy.setOnClickListener(ClickActionListener(8, this))
            binding.linkEula.setOnClickListener(ClickActionListener(9, this))
            binding.linkTermsOfUse.setOnClickListener(ClickActionListener(10, this))
            dialogBuilder.apply { setView(view) }.create()
        }
    }
}}
