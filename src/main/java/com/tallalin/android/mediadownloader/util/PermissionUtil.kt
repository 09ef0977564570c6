package com.tallalin.android.mediadownloader.util

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import app.ui.binding.DialogAreYouSureBinding
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Storage permission request. The dialog's "request" argument (0 save to a folder, 1 settings,
 * 2 quick save) is the raw request code: MainActivity broadcasts the answer under it.
 */
class PermissionUtil {

    class PermissionDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return MaterialAlertDialogBuilder(requireContext())
                .setView(
                    DialogAreYouSureBinding
                        .inflate(layoutInflater)
                        .apply {
                            areYouSureMessage.setText(getString(R.string.storage_permission_needed))
                            requestButton.setOnClickListener {
                                ActivityCompat.requestPermissions(
                                    requireActivity(),
                                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                    requireArguments().getInt("request")
                                )
                                dismiss()
                            }
                        }
                        .root
                )
                .create()
        }
    }
}
