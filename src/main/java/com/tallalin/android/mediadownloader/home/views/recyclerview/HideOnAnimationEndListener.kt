/*
 * Animation listener that sets the given view to GONE once its animation ends, so a fade-out
 * leaves the view hidden rather than restoring it.
 */
package com.tallalin.android.mediadownloader.home.views.recyclerview

import android.view.View
import android.view.animation.Animation

class HideOnAnimationEndListener(private val view: View) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
