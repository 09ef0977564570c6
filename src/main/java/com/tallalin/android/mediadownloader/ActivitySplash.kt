/*
 * Acts as a launch screen: on creation it removes the window's decor-view background, starts
 * MainActivity and finishes itself, so Back from MainActivity does not return here.
 */
package com.tallalin.android.mediadownloader

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class ActivitySplash : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activityBackground = window.decorView

        // Detach and clear the splash background before handing off to MainActivity
        if (activityBackground.background != null) {
            val layerDrawable: Drawable = activityBackground.background
            // Clearing the callback unlinks the drawable from the view before the view drops it.
            layerDrawable.callback = null
            activityBackground.background = null
        }

        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
