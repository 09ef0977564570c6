/*
 * Runs the app's rating flow. requestReview marks the rating prompt as done in the "prefs" shared
 * preferences, then asks Play for an in-app review and hands the result to ReviewRequestListener.
 * Each of the three DialogFragments inflates its own layout, binds it, attaches click listeners to
 * its buttons, and returns a Material alert dialog that wraps the view. RateDialog and
 * ExperienceDialog give their listeners an editor for "prefs", while FeedbackDialog gives only
 * itself. ExperienceDialog also sets "dont_show_rate" whenever it closes.
 */
package com.tallalin.android.mediadownloader.manager

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import app.audio.ReviewRequestListener
import app.ui.binding.DialogExperienceBinding
import app.ui.binding.DialogFeedbackBinding
import app.ui.binding.DialogRateBinding
import unnamed.ClickActionListener
import unnamed.ClickActionListener2
import unnamed.RatingDialogClickListener

object AppRater {
    fun requestReview(activity: AppCompatActivity) {
        // Remember that the rating prompt should not be shown again
        val prefs: SharedPreferences =
            activity.applicationContext.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // The flag is saved before the review request starts, so it stays set whatever the
        // request's outcome; apply writes to disk in the background.
        prefs.edit().putBoolean("dont_show_rate", true).apply()

        val manager: ReviewManager = ReviewManagerFactory.create(activity.applicationContext)
        // The returned Task completes asynchronously; the listener receives the manager and the
        // activity along with the finished task.
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener(ReviewRequestListener(manager, activity))
    }

    class RateDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // The editor is created once here and shared by both button listeners; it only changes
            // stored preferences if a listener puts values and then applies or commits them.
            val editor = requireContext().getSharedPreferences("prefs",
                Context.MODE_PRIVATE).edit()
            // The block's last expression, the created dialog, is the return value; the block
            // never uses `it`.
            return activity.let {
                val dialogBuilder = MaterialAlertDialogBuilder(requireContext())

                // The view is inflated with no parent and attachToRoot false, because the dialog
                // builder takes it through setView rather than a parent view.
                val view = layoutInflater.inflate(R.layout.dialog_rate,
                    null,
                    false)
                val binding: DialogRateBinding = DialogRateBinding.bind(view)

                // Both buttons use the same listener class and differ only in the integer code
                // passed first, 6 or 7.
                binding.buttonNah.setOnClickListener(ClickActionListener2(6, this, editor))
                binding.buttonWriteReview.setOnClickListener(ClickActionListener2(7, this, editor))
                dialogBuilder.apply { setView(view) }.create()
            }
        }
    }

    class ExperienceDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return activity.let {
                val dialogBuilder = MaterialAlertDialogBuilder(requireContext())

                val layoutId = R.layout.dialog_experience
                val view = layoutInflater
                    .inflate(layoutId, null, false)
                val binding: DialogExperienceBinding =
                    DialogExperienceBinding.bind(view)
                val editor = requireContext().getSharedPreferences("prefs",
                    Context.MODE_PRIVATE).edit()
                // This uses the same listener class as RateDialog, here with code 5 and the editor
                // passed before the fragment.
                binding.buttonNah.setOnClickListener(ClickActionListener2(5, editor, this))
                binding.buttonRate.setOnClickListener(
                    RatingDialogClickListener(
                        0, binding.ratingBar, editor, this
                    )
                )
                dialogBuilder.apply { setView(view) }.create()
            }
        }

        /**
         * This runs however the dialog closes, whether by a button, back press or outside touch.
         * It uses its own editor, separate from the one the listeners hold.
         */
        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)

            requireContext().getSharedPreferences("prefs",
                Context.MODE_PRIVATE)
                .edit().putBoolean("dont_show_rate", true).apply()
        }
    }

    class FeedbackDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return activity.let {
                val dialogBuilder = MaterialAlertDialogBuilder(requireContext())

                val view = layoutInflater.inflate(R.layout.dialog_feedback,
                    null,
                    false)
                val binding: DialogFeedbackBinding = DialogFeedbackBinding.bind(view)

                binding.buttonNah.setOnClickListener(ClickActionListener(6, this))
                binding.buttonWriteFeedback.setOnClickListener(ClickActionListener(7, this))

                dialogBuilder.apply { setView(view) }.create()
            }
        }
    }

}
