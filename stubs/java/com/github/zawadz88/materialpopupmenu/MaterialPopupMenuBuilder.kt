/*
 * STAND-IN for material-popup-menu (com.github.zawadz88.materialpopupmenu; not served): the
 * Kotlin DSL the app's filter menus use. popupMenu { style; section { title; item { labelRes;
 * icon; callback }; customItem { layoutResId; viewBoundCallback; callback } } } builds a
 * MaterialPopupMenu.
 */
package com.github.zawadz88.materialpopupmenu

import android.view.View

fun popupMenu(init: MaterialPopupMenuBuilder.() -> Unit): MaterialPopupMenu =
    MaterialPopupMenuBuilder().apply(init).build()

class MaterialPopupMenuBuilder {
    /** a style resource (0: the context's theme) giving the popup's background and text colours */
    var style: Int = 0
    private val sections = ArrayList<SectionHolder>()

    fun section(init: SectionHolder.() -> Unit) {
        sections.add(SectionHolder().apply(init))
    }

    fun build(): MaterialPopupMenu = MaterialPopupMenu(style, sections)

    class SectionHolder {
        var title: CharSequence? = null
        internal val items = ArrayList<AbstractItemHolder>()

        fun item(init: ItemHolder.() -> Unit) {
            items.add(ItemHolder().apply(init))
        }

        fun customItem(init: CustomItemHolder.() -> Unit) {
            items.add(CustomItemHolder().apply(init))
        }
    }

    abstract class AbstractItemHolder {
        /** runs when the item is tapped; the popup is then dismissed */
        var callback: () -> Unit = {}
    }

    /** a label with an optional icon at its start */
    class ItemHolder : AbstractItemHolder() {
        var labelRes: Int = 0
        var icon: Int = 0
    }

    /** an item inflated from layoutResId and handed to viewBoundCallback to fill in */
    class CustomItemHolder : AbstractItemHolder() {
        var layoutResId: Int = 0
        var viewBoundCallback: (View) -> Unit = {}
    }
}
