/*
 * Builds two premium dialogs from inflated layouts. The purchase dialog fills three radio buttons
 * with price text from BillingClientManager. When SaleBannerInflater reports an active sale, it
 * also adds sale banners and a live countdown. It links the radio buttons and the buy button
 * through one shared integer holder. The countdown timer is kept in a shared SaleBannerInflater
 * field, so onDestroyView cancels and clears it. The thank-you dialog only closes itself from its
 * button.
 */
package com.tallalin.android.mediadownloader.manager.premium

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import app.billing.BillingClientManager
import app.billing.SaleBannerInflater
import app.billing.SaleCountdownTimer
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref
import unnamed.ClickActionListener2
import unnamed.RatingDialogClickListener

class PremiumDialog {
    class PurchasePremiumDialog: DialogFragment() {
        /**
         * The shown code only clears this field, in onDestroyView.
         */
        @JvmField var binding: BillingClientManager? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val alertDialog = MaterialAlertDialogBuilder(requireContext())
            val view = layoutInflater.inflate(R.layout.dialog_premium,null, false)
            // The layout's root must be a ScrollView; it becomes the dialog's content at the end.
            val rootLayout = view as ScrollView
            val buyButton = view.findRequiredView<Button>(R.id.button_get_premium)
            val oneTimeFrame = view.findRequiredView<FrameLayout>(R.id.frame_one_time)
            val saleEndFrame = view.findRequiredView<FrameLayout>(R.id.frame_sale_time_left)
            val yearlyFrame = view.findRequiredView<FrameLayout>(R.id.frame_yearly)
            // The radio buttons sit in a plain LinearLayout, which does not make them mutually
            // exclusive, so each button's listener is given the other two buttons.
            val radioGroup = view.findRequiredView<LinearLayout>(R.id.radio_group)
            // The shown code fills monthlyButton with the one-time price, yearlyButton50 with the
            // monthly price and yearlyButton with the yearly price.
            val monthlyButton = view.findRequiredView<RadioButton>(R.id.radio_one_time)
            val yearlyButton50 = view.findRequiredView<RadioButton>(R.id.radio_subscription_month)
            val yearlyButton = view.findRequiredView<RadioButton>(R.id.radio_subscription_year)

            // One mutable Int is shared by all three radio listeners and the buy listener, so they
            // all work on the same value. It starts at 1, the number given to yearlyButton50's
            // listener.
            val controlledBySpinner = Ref.IntRef().apply { element = 1 }

            // The bold price is followed by a slash and the per-period label, then passed through
            // HtmlCompat.fromHtml with 0.
            val monthlyButtonText = "<b>" + BillingClientManager.monthlyPrice + "</b>/" + requireContext().getString(R.string.premium_per_month)
            yearlyButton50.text = HtmlCompat.fromHtml(monthlyButtonText, 0)

            // Example: with a second sale price of 19.99, the yearly button reads 19.99 in bold,
            // followed by a slash and the per-year label.
            val yearly50ButtonText = "<b>" + BillingClientManager.salePriceSecond + "</b>/" + requireContext().getString(R.string.premium_per_year)
            yearlyButton.text = HtmlCompat.fromHtml(yearly50ButtonText, 0)

            //yearly
            if (SaleBannerInflater.saleActive) {
                val inflatedViewPromotion =
                    SaleBannerInflater.inflateSaleView(
                        requireContext(),
                        "yearly"
                    )
                val layoutParamsWorth = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                // Wrap-content size with END or CENTER_VERTICAL places the banner at the frame's
                // trailing edge, centred vertically, drawn above the frame's earlier children.
                layoutParamsWorth.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                inflatedViewPromotion.layoutParams = layoutParamsWorth
                yearlyFrame.addView(inflatedViewPromotion)
            }

            // Unlike the two subscription texts, the one-time text puts a space, not a slash,
            // between the bold price and its label.
            val firstButtonText
                    = "<b>" + BillingClientManager.salePriceFirst + "</b> " + requireContext().getString(R.string.premium_one_time)

            monthlyButton.text = HtmlCompat.fromHtml(firstButtonText, 0)

           //one-time
            if (SaleBannerInflater.saleActive) {
                val inflatedViewPromotion =
                    SaleBannerInflater.inflateSaleView(
                        requireContext(),
                        "one_time"
                    )
                val layoutParamsWorth = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParamsWorth.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                inflatedViewPromotion.layoutParams = layoutParamsWorth
                // Same banner setup as the yearly frame, using the one_time variant.
                oneTimeFrame.addView(inflatedViewPromotion)
            }



            yearlyButton50.setOnClickListener(
                RatingDialogClickListener(
                    1,
                    yearlyButton,
                    monthlyButton,
                    controlledBySpinner)
            )
            yearlyButton.setOnClickListener(
                RatingDialogClickListener(
                    2,
                    yearlyButton50,
                    monthlyButton,
                    controlledBySpinner)
            )
            monthlyButton.setOnClickListener(
                RatingDialogClickListener(
                    3,
                    yearlyButton50,
                    yearlyButton,
                    controlledBySpinner)
            )

            // The buy listener gets the same holder the radio listeners were given, plus this
            // dialog.
            buyButton.setOnClickListener(
                ClickActionListener2(
                    10,
                    controlledBySpinner,
                    this
                )
            )

            if (SaleBannerInflater.saleActive) {
                val timeLeft = LayoutInflater.from(requireContext()).inflate(R.layout.view_sale_time_left, null, false) as TextView

                // The clock is read once, so the start time passed to the timer and the remaining
                // duration agree. For example, a sale ending 90000 ms from now gives a duration of
                // 90000 with ticks every 1000 ms.
                val currentTime = System.currentTimeMillis()

                SaleBannerInflater.INSTANCE.apply {
                    // The started timer is stored in the shared saleTimer field so that
                    // onDestroyView can cancel it. A sale end that has already passed gives a zero
                    // or negative duration.
                    SaleBannerInflater.saleTimer = SaleCountdownTimer(
                        this,
                        requireContext(),
                        timeLeft,
                        currentTime,
                        SaleBannerInflater.saleEndTime - currentTime,
                        1000
                    ).start()
                }
                saleEndFrame.addView(timeLeft)
            }

            return alertDialog.apply {
                setView(rootLayout)
            }.create()
        }

        /**
         * Clears the binding, then cancels and nulls the shared sale timer, so the countdown
         * started in onCreateDialog is no longer reachable through SaleBannerInflater once this
         * view is gone.
         */
        override fun onDestroyView() {
            super.onDestroyView()
            binding = null
            run {
                SaleBannerInflater.saleTimer?.cancel()
                SaleBannerInflater.saleTimer = null
            }
        }
    }

    class ThankYouPremiumDialog: DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val alertDialog = MaterialAlertDialogBuilder(requireContext())
            val view = layoutInflater.inflate(R.layout.dialog_premium_thank_you,null, false)
            val rootLayout = view as ScrollView
            val buyButton = view.findRequiredView<Button>(R.id.button_get_premium)
            // The thank-you layout reuses the button_get_premium id; here it only dismisses the
            // dialog.
            buyButton.setOnClickListener { dismiss() }

            return alertDialog.apply {
                setView(rootLayout)
            }.create()
        }
    }
}

// Looks up a view of the inflated layout and fails the same way generated view bindings do when it is absent.
private fun <T : View> View.findRequiredView(id: Int): T =
    findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
