/*
 * Handles a choice from the ad context menu dialog. Item 0 opens a premium purchase dialog, or a
 * thank-you dialog when the premium flag is already set, and item 1 opens the ad settings web page
 * in a browser; any other index does nothing.
 */
package app.ads.setup

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.snackbar.Snackbar
import com.tallalin.android.mediadownloader.home.ads.AdCustomContextMenu
import com.tallalin.android.mediadownloader.manager.premium.PremiumDialog.PurchasePremiumDialog
import com.tallalin.android.mediadownloader.manager.premium.PremiumDialog.ThankYouPremiumDialog
import app.billing.BillingClientManager
import app.billing.PremiumManager

class AdContextMenuListener(
    private val activity: FragmentActivity,
    private val menu: AdCustomContextMenu
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (which) {
            0 -> {
                // Dialogs are shown through the menu's activity rather than this listener's own
                // activity; the cast throws ClassCastException if that activity is not an
                // AppCompatActivity.
                val appCompatActivity = menu.activity as AppCompatActivity
                val billingClientManager = BillingClientManager()

                if (!PremiumManager.isPremium) {
                    // A new billing manager is created on each click and handed to the purchase
                    // dialog as its binding.
                    PurchasePremiumDialog().apply { this.binding = billingClientManager }
                        .show(
                            appCompatActivity.supportFragmentManager,
                            "dialog_premium_buy"
                        )
                } else {
                    val dialog = ThankYouPremiumDialog()
                    dialog.show(appCompatActivity.supportFragmentManager, "dialog_premium_thank_you")
                }
            }
            1 -> {
                try {
                    val intent =
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://adssettings.google.com/")
                        )
                    activity.startActivity(intent)
                } catch (exception: ActivityNotFoundException) {
                    // When no app can view the link, a short snackbar on the activity's content
                    // view reports it instead of letting the exception crash the app.
                    val rootView = activity.findViewById<View>(android.R.id.content)
                    val snackBar = Snackbar.make(
                        rootView,
                        activity.applicationContext.getString(R.string.no_browser_app),
                        Snackbar.LENGTH_SHORT
                    )
                    snackBar.show()
                    exception.printStackTrace()
                }
            }
        }
    }
}
