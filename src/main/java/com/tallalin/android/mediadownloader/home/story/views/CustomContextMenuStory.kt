/*
 * Shows a long-press menu for one stored story as a Material dialog list. The entries come from
 * two parallel resource arrays, labels and icons, paired by index into ContextMenuItem values that
 * ContextMenuAdapter draws into each row. A chosen row goes to MenuActionListener along with this
 * fragment, which carries the story entity and view model passed to the constructor.
 */
package com.tallalin.android.mediadownloader.home.story.views

import android.app.Dialog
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
import app.story.db.StoryEntity
import app.home.story.viewmodel.HomeViewModel
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.MenuActionListener

class CustomContextMenuStory(
    @JvmField val databaseElementItem : StoryEntity? = null,
    @JvmField val homeViewModel : HomeViewModel? = null
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A menu the framework recreates has lost its story, so it closes.
        if (databaseElementItem == null) dismiss()
    }

    /**
     * One menu row: its label and the icon drawn beside it.
     */
    data class ContextMenuItem(val text : String, val image : Drawable)

    class ContextMenuAdapter(
        private val mContext : Context,
        private val layoutResId : Int,
        items : List<ContextMenuItem>
    ) : ArrayAdapter<ContextMenuItem>(mContext, layoutResId, items) {

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            // A recycled row is reused when one is given. If the row layout lacks the text view or
            // the image view, that part is skipped without error.
            val view : View = convertView ?: LayoutInflater.from(mContext).inflate(layoutResId, null)
            getItem(position)?.let { item ->
                view.findViewById<TextView>(R.id.item_context_text)?.text = item.text
                view.findViewById<ImageView>(R.id.item_context_image)?.setImageDrawable(item.image)
            }
            return view
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity ?: throw IllegalStateException("Activity cannot be null")
        val builder = MaterialAlertDialogBuilder(requireContext())
        val options  = resources.getStringArray(R.array.custom_context_menu_items_story)
        // The icon array must have at least as many entries as the label array, or the indexing
        // below throws. An entry without a resource id reads as 0, which getDrawable cannot load.
        val iconsArray = resources.obtainTypedArray(R.array.custom_context_menu_drawables_story)
        val iconsResIdsArray = IntArray(iconsArray.length()) { index ->
            iconsArray.getResourceId(index, 0)
        }
        // The TypedArray is recycled once its ids are copied out, because it must not be read
        // after recycle.
        iconsArray.recycle()
        val items = options.mapIndexed { index, option ->
            ContextMenuItem(option, requireContext().getDrawable(iconsResIdsArray[index])!!)
        }
        val adapter = context?.let { ContextMenuAdapter(it, R.layout.view_home_context_item, items) }

        builder.setAdapter(adapter, MenuActionListener(
            2,
            this
        ))

        return builder.create()
    }
}
