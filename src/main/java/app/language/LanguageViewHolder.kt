/*
 * Row holder for the language list. The row binding's root becomes the item view, and the owning
 * activity and click listener are kept as public fields for Java.
 */
package app.language

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TranslatorItemBindingBase

class LanguageViewHolder(
    @JvmField val binding: TranslatorItemBindingBase,
    owner: AppCompatActivity,
    callBack: LanguageClickListener
) :
    RecyclerView.ViewHolder(binding.getRoot()) {
    @JvmField
    val owner: AppCompatActivity
    @JvmField
    val callback: LanguageClickListener

    init {
        this.owner = owner
        callback = callBack
    }
}
