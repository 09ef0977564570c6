/*
 * License row holder that exposes its binding as a Java field and uses the binding's root as the
 * item view.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LicenseItemBindingBase

class ItemViewHolder(itemViewBinding: LicenseItemBindingBase) :
    RecyclerView.ViewHolder(itemViewBinding.root) {
    @JvmField val binding: LicenseItemBindingBase = itemViewBinding
}
