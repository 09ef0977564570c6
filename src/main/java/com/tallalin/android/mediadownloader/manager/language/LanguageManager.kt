package com.tallalin.android.mediadownloader.manager.language

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.binding.RecyclerBinding
import kotlin.jvm.internal.Ref
import t0.b0.z.b.r2.l.u1.a
import u0.a.l0
import unnamed.MenuActionListener

object LanguageManager {
    var languageTag: String? = null

    /**
     * Dialog listing the available languages. The given activity is handed to the adapter.
     */
    class LanguageDialog(@JvmField val activity: AppCompatActivity): DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val alertDialog = MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(getString(R.string.change_language))
                setIcon(R.drawable.ic_flag)
                setNegativeButton(R.string.cancel, MenuActionListener(3, this@LanguageDialog))
            }
            // Inflated without a parent because the alert dialog takes the view through setView
            // below.
            val binding = RecyclerBinding.inflate(layoutInflater, null, false)
            val layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.layoutManager = layoutManager

            // The adapter sits in a shared reference that is passed to ApplyLanguageCoroutine, so
            // the coroutine works on the same adapter the list shows.
            Ref.ObjectRef<LanguageAdapter>().also { languageAdapter ->
                languageAdapter.element =
                    LanguageAdapter(activity, LanguageClickListener(this))
                binding.recyclerView.adapter = languageAdapter.element
                // Started only after the adapter is attached to the recycler view.
                a.S(a.b(l0.a), null, null, ApplyLanguageCoroutine(languageAdapter, null), 3, null)
            }
            return alertDialog.apply {
                setView(binding.root)
            }.create()
        }
    }
}
