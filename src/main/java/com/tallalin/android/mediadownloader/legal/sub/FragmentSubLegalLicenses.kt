package com.tallalin.android.mediadownloader.legal.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.media.downloader.ui.binding.FragmentLegalLicensesBinding
import app.ui.holder.LicenseListAdapter
import app.ui.holder.LoadLicensesCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentSubLegalLicenses : Fragment() {

    companion object {
        const val START_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentLegalLicensesBinding.inflate(inflater)
        val recyclerView = binding.legalRecyclerView

        // The adapter starts empty and fills after onCreateView has returned.
        val adapter = LicenseListAdapter()
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        // The Default launch only schedules the work. withContext runs the load on the main
        // thread, so it can update the adapter. The view's scope cancels it with the view.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                LoadLicensesCoroutine.load(adapter)
            }
        }

        return binding.root
    }

}
