/*
 * Shows a dialog with two ad-related menu rows, each a string paired with a drawable. The dialog
 * builder gets a row adapter and an AdContextMenuListener made from the host activity and this
 * fragment, so a tap on either row goes to that listener.
 */
package com.tallalin.android.mediadownloader.home.ads

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.ads.setup.AdContextMenuListener
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tallalin.android.mediadownloader.home.post.views.CustomContextMenuPost

class AdCustomContextMenu : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An unattached fragment throws here rather than passing a null activity on to
        // AdContextMenuListener.
        val activity = activity ?: throw IllegalStateException("Activity cannot be null")
        val contextMenuDialog = MaterialAlertDialogBuilder(requireContext())
        /** Get the menu icons.  */
        val menuIcons = listOf(
            requireContext().getDrawable(R.drawable.ic_crown)!!,
            requireContext().getDrawable(R.drawable.ic_settings)!!
        )
        /** Get the menu name.  */
        val menuNames = listOf(
            getString(R.string.remove_ads),
            getString(R.string.why_seeing_ad)
        )

        val menuItems = ArrayList<CustomContextMenuPost.ContextMenuItem>()
        // Names and icons are paired by index, so both lists need the same order; a name without a
        // matching icon would make menuIcons[index] throw IndexOutOfBoundsException.
        for ((index, menuName) in menuNames.withIndex()) {
            menuItems.add(CustomContextMenuPost.ContextMenuItem(menuName, menuIcons[index]))
        }
        /** Initialize the adapter that will be used for displaying the menu items.  */
        val contextMenuAdapter = context?.let {
            CustomContextMenuPost.ContextMenuAdapter(
                it,
                R.layout.view_home_context_item,
                menuItems
            )
        }
        /** Set the adapter.  */
        contextMenuDialog.setAdapter(
            contextMenuAdapter,
            AdContextMenuListener(activity, this)
        )

        return contextMenuDialog.create()
    }
}
