/*
 * Builds the language picker: a Material alert dialog with a title, a flag icon and a cancel
 * button, whose body is a RecyclerView list. The adapter is made first and attached to the list.
 * The same adapter, held in a Ref, is then handed to a coroutine on the Default dispatcher while
 * the dialog is created.
 */
package com.tallalin.android.mediadownloader.manager.language

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.language.ApplyLanguageCoroutine
import app.language.LanguageAdapter
import app.language.LanguageClickListener
import app.ui.binding.RecyclerBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.MenuActionListener

object LanguageManager {
    var languageTag: String? = null

    /**
     * Dialog listing the available languages. The given activity is handed to the adapter; a
     * dialog the framework recreates has none and hands on its host.
     */
    class LanguageDialog(@JvmField val activity: AppCompatActivity? = null): DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val alertDialog = MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(getString(R.string.change_language))
                setIcon(R.drawable.ic_flag)
                setNegativeButton(R.string.cancel, MenuActionListener(3, this@LanguageDialog))
            }
            // The list is inflated with no parent because the builder's setView below attaches it
            // to the dialog.
            val binding = RecyclerBinding.inflate(layoutInflater, null, false)
            val layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.layoutManager = layoutManager

            // The ObjectRef gives the coroutine a holder that refers to the same adapter the list
            // shows. The cast throws if the host activity is not an AppCompatActivity.
            Ref.ObjectRef<LanguageAdapter>().also { languageAdapter ->
                languageAdapter.element =
                    LanguageAdapter(activity ?: requireActivity() as AppCompatActivity, LanguageClickListener(this))
                binding.recyclerView.adapter = languageAdapter.element
                CoroutineScope(Dispatchers.Default).launch(block = ApplyLanguageCoroutine(languageAdapter, null))
            }
            return alertDialog.apply {
                setView(binding.root)
            }.create()
        }
    }
}
