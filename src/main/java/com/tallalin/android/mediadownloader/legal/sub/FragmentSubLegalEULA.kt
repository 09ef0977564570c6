/*
 * Shows the EULA page by inflating a fixed layout without attaching it to the container, which the
 * pager does itself.
 */
package com.tallalin.android.mediadownloader.legal.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.aromaticnectarineapps.instagramsaver.R

class FragmentSubLegalEULA : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_legal_sub_eula, container, false)
    }
}
