/*
 * Shows one image, whose URL comes from the fragment's "element" argument, and turns a double tap
 * on it into a quick save with an animation. onCreateView inflates the binding, then builds a
 * local listener that takes raw touches from the photo view, feeds them to a GestureDetector and
 * reacts to the double taps that detector reports. The callback field must be set before the user
 * double-taps, because the listener calls it without a check.
 */
package com.tallalin.android.mediadownloader.home.views.recyclerview

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ui.animation.QuickSaveTwoImageListener
import app.ui.binding.ViewHomeRecyclerPhotoBinding
import com.aromaticnectarineapps.instagramsaver.R

class ImageFragment : Fragment() {

    /**
     * The host implements this to learn when the user double-taps the photo.
     */
    interface Callback {
        fun onQuickSave()
    }

    lateinit var binding: ViewHomeRecyclerPhotoBinding
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, which here would
     * happen on the first double tap.
     */
    lateinit var callback: Callback


    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewHomeRecyclerPhotoBinding.inflate(inflater)
        // Stays null when there are no arguments or no "element" key.
        binding.imageUrl = arguments?.getString("element")

        // Declared ahead of the listener because onTouch refers to it, while the detector can only
        // be built once the listener exists.
        lateinit var gestureDetector: GestureDetector

        // Double tap triggers a quick save and plays the save animation
        class GestureListener : GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {
            override fun onDoubleTap(e: MotionEvent?): Boolean {
                callback.onQuickSave()

                val saveAnimImage: ImageView = binding.saveAnimImg
                // Made visible before the animation starts, since it is otherwise not shown.
                saveAnimImage.visibility = View.VISIBLE
                val fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.anim_quick_save_one)
                fadeInAnim.setAnimationListener(QuickSaveTwoImageListener(this@ImageFragment, saveAnimImage))
                saveAnimImage.startAnimation(fadeInAnim)

                // SimpleOnGestureListener's default returns false.
                return super.onDoubleTap(e)
            }

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(event)
                // Returning true consumes every touch, so the detector gets the whole down-to-up
                // sequence it needs to spot a double tap.
                return true
            }
        }

        val gestureListener = GestureListener()
        gestureDetector = GestureDetector(context, gestureListener)

        binding.photoImage.setOnTouchListener(gestureListener)

        return binding.root
    }
}
