/*
 * Shows a post's action menu as a Material dialog list. Each row pairs one string of
 * custom_context_menu_items with the drawable at the same index of custom_context_menu_drawables.
 * ContextMenuAdapter renders those pairs, and every row click goes to MenuActionListener with this
 * fragment, whose post, view and view model fields hold the context the menu was opened for.
 * copyToClipboard is a static helper that puts text on the system clipboard.
 */
package com.tallalin.android.mediadownloader.home.post.views

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.db.post.PostEntity
import app.home.post.listeners.PostViewModel
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.MenuActionListener

class CustomContextMenuPost(
        @JvmField val databaseElementItem: PostEntity? = null,
        @JvmField val layout: View? = null,
        @JvmField val homeViewModel: PostViewModel? = null
    ):
    DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A menu the framework recreates has lost its post, so it closes.
        if (databaseElementItem == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (activity == null) {
            throw IllegalStateException("Activity cannot be null")
        } else {
            val builder = MaterialAlertDialogBuilder(requireContext())
            val stringArray = resources.getStringArray(R.array.custom_context_menu_items)
            val menuDrawables = resources.obtainTypedArray(R.array.custom_context_menu_drawables)
            // Reads every resource ID before recycle releases the typed array; an entry that is
            // not a resource reference yields 0.
            val ids = IntArray(menuDrawables.length()) { i ->
                menuDrawables.getResourceId(i, 0)
            }

            menuDrawables.recycle()

            val menuList = arrayListOf<ContextMenuItem>()
            // Each string needs a drawable ID at the same index, so the string array must not be
            // longer than the drawable array; an ID of 0 or a null drawable throws here.
            stringArray.forEachIndexed { index, s ->
                menuList.add(ContextMenuItem(
                    text = stringArray[index],
                    image = requireContext().getDrawable(ids[index])!!
                ))
            }

            val adapter =  context?.let {
                ContextMenuAdapter(it, R.layout.view_home_context_item, menuList) }

            builder.setAdapter(adapter, MenuActionListener(0, this))

            return builder.create()
        }
    }

    data class ContextMenuItem(
        val text: String,
        val image: Drawable
    )

    class ContextMenuAdapter(
        private val mContext: Context,
        private val layoutRes: Int,
        items: List<ContextMenuItem>
    ) : ArrayAdapter<ContextMenuItem>(mContext, layoutRes, items) {
        /**
         * Reuses convertView when the list passes one and inflates the row layout otherwise; when
         * getItem returns null, the row keeps whatever text and image it already showed.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var newConvertView = convertView
            if (newConvertView == null) {
                newConvertView = LayoutInflater.from(mContext).inflate(layoutRes, null)
            }

            val item: ContextMenuItem? = getItem(position)

            if (item != null) {
                newConvertView?.findViewById<TextView>(R.id.item_context_text)?.text = item.text
                newConvertView?.findViewById<ImageView>(R.id.item_context_image)?.setImageDrawable(item.image)
            }

            return newConvertView!!
        }
    }

    companion object{
        @JvmStatic
        fun copyToClipboard(v: CustomContextMenuPost, text: String){
            // Throws if the dialog is not attached to an activity; the new clip, labelled with the
            // app name, replaces the current primary clip.
            val clipBoard = v.requireActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            val clipData = ClipData.newPlainText(v.resources.getString(R.string.app_name), text)

            clipBoard.setPrimaryClip(clipData)
        }
    }
}
