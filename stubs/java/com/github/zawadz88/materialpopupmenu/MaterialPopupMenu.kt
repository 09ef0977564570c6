/*
 * STAND-IN for material-popup-menu's MaterialPopupMenu (see MaterialPopupMenuBuilder): a
 * PopupWindow below the anchor listing each section's title and items; tapping an item runs its
 * callback and dismisses the popup.
 */
package com.github.zawadz88.materialpopupmenu

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.TextViewCompat

/**
 * Here the menu is a plain vertical list in a focusable PopupWindow dropped below the anchor. It
 * is coloured only from the theme's background and primary and secondary text colours, and it has
 * no dividers between sections, unlike the library's styled popup.
 */
class MaterialPopupMenu internal constructor(
    private val style: Int,
    private val sections: List<MaterialPopupMenuBuilder.SectionHolder>
) {
    private var window: PopupWindow? = null

    fun show(context: Context, anchor: View) {
        val themed = if (style != 0) ContextThemeWrapper(context, style) else context
        val colours = themed.obtainStyledAttributes(intArrayOf(
            android.R.attr.colorBackground, android.R.attr.textColorPrimary, android.R.attr.textColorSecondary))
        val background = colours.getColor(0, Color.WHITE)
        val textColour = colours.getColor(1, Color.BLACK)
        val titleColour = colours.getColor(2, Color.GRAY)
        colours.recycle()
        val dp = themed.resources.displayMetrics.density
        val pad = (16 * dp).toInt()
        val list = LinearLayout(themed).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(background)
            setPadding(0, pad / 2, 0, pad / 2)
        }
        for (section in sections) {
            section.title?.let { title ->
                list.addView(TextView(themed).apply {
                    text = title
                    setTextColor(titleColour)
                    setPadding(pad, pad / 2, pad, pad / 2)
                })
            }
            for (item in section.items) {
                val view = when (item) {
                    is MaterialPopupMenuBuilder.ItemHolder -> TextView(themed).apply {
                        setText(item.labelRes)
                        setTextColor(textColour)
                        gravity = Gravity.CENTER_VERTICAL
                        minHeight = (48 * dp).toInt()
                        setPadding(pad, 0, pad, 0)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
                        compoundDrawablePadding = pad
                        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(textColour))
                    }
                    is MaterialPopupMenuBuilder.CustomItemHolder ->
                        LayoutInflater.from(themed).inflate(item.layoutResId, list, false)
                            .also { item.viewBoundCallback(it) }
                    else -> continue
                }
                view.setOnClickListener {
                    item.callback()
                    dismiss()
                }
                list.addView(view)
            }
        }
        val content = ScrollView(themed).apply { addView(list) }
        window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .apply { showAsDropDown(anchor) }
    }

    fun dismiss() {
        window?.dismiss()
        window = null
    }
}
