package com.tallalin.android.mediadownloader.util

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import app.ui.binding.DialogAreYouSureBinding
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object PermissionUtil {
    /**
     * Asks for storage access before a save. The "request" argument (0 post/story menus, 1
     * settings, 2 quick save) is the request code: MainActivity.onRequestPermissionsResult hands
     * it on as the local "request" broadcast that the waiting screen listens for.
     */
    class PermissionDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val binding = DialogAreYouSureBinding.inflate(layoutInflater)
            binding.root.findViewById<TextView>(R.id.permission_request_title).setText(R.string.permission_request_title)
            binding.messageText.setText(R.string.permission_request_message)
            binding.requestButton.setOnClickListener {
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requireArguments().getInt("request")
                )
                dismiss()
            }
            return MaterialAlertDialogBuilder(requireContext()).setView(binding.root).create()
        }
    }
}
