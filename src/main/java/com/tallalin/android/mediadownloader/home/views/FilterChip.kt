/*
 * Shows a remote image as this Material chip's icon. loadImage starts a circle-cropping Glide
 * request with no view target, and the request listener puts the finished drawable into chipIcon,
 * so the icon changes only from that callback.
 */
package com.tallalin.android.mediadownloader.home.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.aromaticnectarineapps.instagramsaver.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.chip.Chip

class FilterChip(context: Context?, attrs: AttributeSet?) : Chip(context, attrs) {
    /**
     * Loads url (an author's profile picture) and shows it as this chip's icon. Returns this so
     * calls can be chained.
     */
    fun loadImage(url: String?): FilterChip {
        // Glide.with(this) ties the request to the lifecycle of the chip's host; a null url makes
        // Glide fail the request, which ends in onLoadFailed.
        Glide.with(this)
            .asDrawable()
            .load(url)
            .apply(RequestOptions.circleCropTransform())
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.loading_animation)
                    .error(R.drawable.ic_broken_image)
            )
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on with its own failure handling while the
                    // chip's icon stays as it was.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The drawable arriving here is already circle-cropped by the options above.
                    chipIcon = resource
                    // False means the resource is still handed on to Glide's own target.
                    return false
                }
            })
            // Loads at the original size into the cache, without a view target
            .preload()
        // Returns before the image arrives, so chained calls see the old icon.
        return this
    }
}
