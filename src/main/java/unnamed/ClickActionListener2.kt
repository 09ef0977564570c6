/*
 * Routes clicks from many screens through one listener: an integer action code fixed at
 * construction picks the handler, and two untyped objects supply what that handler needs, cast to
 * the expected type only when the click arrives. The handlers hide a native ad, leave a
 * private-post dialog for the login screen, open license links, record rating and consent choices
 * in shared preferences, switch the app locale and launch a Play Billing purchase. Nothing is
 * checked when the listener is built, so a wrong pairing of code and objects shows up only as a
 * ClassCastException on click.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.home.post.listeners.PostViewModel
import app.billing.BillingClientManager
import app.billing.SaleBannerInflater
import app.language.LanguageItem
import app.language.LanguageViewHolder
import app.ui.holder.ItemViewHolder
import app.ui.holder.LicenseItem
import app.utils.openUrl
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.material.snackbar.Snackbar
import com.tallalin.android.mediadownloader.home.post.views.DialogPrivatePost.PrivatePostDialog
import com.tallalin.android.mediadownloader.manager.AppRater
import com.tallalin.android.mediadownloader.manager.ConsentManager.ConsentDialog
import com.tallalin.android.mediadownloader.manager.language.LanguageManager
import com.tallalin.android.mediadownloader.manager.premium.PremiumDialog.PurchasePremiumDialog
import kotlin.jvm.internal.Ref

class ClickActionListener2 : View.OnClickListener {

    /**
     * Selects the handler in onClick; codes 1 to 10 are handled and any other value throws when
     * clicked.
     */
    val action: Int
    /**
     * Which of obj1 and obj2 holds which object differs per action: code 5 expects the editor in
     * obj1 and the dialog in obj2, while codes 6 and 7 expect them the other way round.
     */
    val obj1: Any
    val obj2: Any

    constructor(action: Int, obj1: Any, obj2: Any) {
        this.action = action
        this.obj1 = obj1
        this.obj2 = obj2
    }

    override fun onClick(view: View) {
        when (action) {
            // Hides the ad view and destroys the ad it was showing.
            1 -> {
                (obj1 as UnifiedNativeAdView).visibility = View.GONE
                (obj2 as UnifiedNativeAd).destroy()
            }
            2 -> {
                // obj2 must be the dialog fragment itself because its NavController is looked up
                // from it, and obj1 must be the post URL string.
                val navController = NavHostFragment.findNavController(obj2 as PrivatePostDialog)
                val currentDestination = navController.currentDestination
                // Navigation happens only from homeParentFragment; from any other destination, or
                // none, only dismiss runs.
                if (currentDestination != null && currentDestination.id == R.id.homeParentFragment) {
                    navController.navigate(R.id.action_homeParentFragment_to_fragmentLoginWithInstagram, null, null)
                    // Kotlin's as binds tighter than +, so obj1 is cast to String and then
                    // prefixed; for obj1 equal to abc the stored value is login|abc.
                    PostViewModel.lastUrl = "login|" + obj1 as String
                    (obj2 as PrivatePostDialog).dismiss()
                } else {
                    (obj2 as PrivatePostDialog).dismiss()
                }
            }
            3 -> {
                val context = (obj1 as ItemViewHolder).binding.root.context
                var url = ""
                // Matching on the license key is exact and case-sensitive, so a key written MIT in
                // capitals matches no branch.
                when((obj2 as LicenseItem).copyrightTypeLink) {
                    "isc" -> url = "https://opensource.org/licenses/ISC"
                    "mit" -> url = "https://opensource.org/licenses/MIT"
                    "apache" -> url = "https://www.apache.org/licenses/LICENSE-2.0"
                    "mozilla" -> url = "https://www.mozilla.org/en-US/MPL/2.0/"
                }
                openUrl(context, url)
            }
            4 -> {
                val context = (obj1 as ItemViewHolder).binding.root.context
                // Opens the project's own page rather than its license text.
                openUrl(context, (obj2 as LicenseItem).projectLink)
            }
            // Code 5 belongs to the experience dialog and codes 6 and 7 to the rate dialog, yet
            // all three write the same dont_show_rate flag.
            5 ->{
                (obj2 as AppRater.ExperienceDialog).dismiss()
                (obj1 as SharedPreferences.Editor).putBoolean("dont_show_rate", true).apply()
            }
            6 -> {
                (obj1 as AppRater.RateDialog).dismiss()
                (obj2 as SharedPreferences.Editor).putBoolean("dont_show_rate", true).apply()
            }
            7 -> {
                (obj1 as AppRater.RateDialog).dismiss()
                (obj2 as SharedPreferences.Editor).putBoolean("dont_show_rate", true).apply()
                // Runs after the flag is saved, so the flag stays set even if the review request
                // fails; requireActivity throws if the dialog is no longer attached to an
                // activity.
                AppRater.requestReview((obj1 as AppRater.RateDialog).requireActivity() as AppCompatActivity)
            }
            // Stores consent before closing the dialog; apply writes it to disk asynchronously.
            8 -> {
                (obj1 as SharedPreferences.Editor).putBoolean("consent", true).apply()
                (obj2 as ConsentDialog).dismiss()
            }
            9 -> {
                // The locale is stored only when a current tag exists and differs from the picked
                // item, then the owning activity is recreated; a null tag or the same language
                // falls to the snackbar. Example: current en and picked de saves de under locale.
                if (LanguageManager.languageTag != null && LanguageManager.languageTag != (obj2 as LanguageItem).shortIso) {
                    (obj1 as LanguageViewHolder).owner.applicationContext.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("locale", (obj2 as LanguageItem).shortIso).apply()
                    (obj1 as LanguageViewHolder).callback.dialog.dismiss()
                    (obj1 as LanguageViewHolder).owner.recreate()
                } else {
                    // Anchors the snackbar on the activity's root content view.
                    val snackbar = Snackbar.make((obj1 as LanguageViewHolder).owner.findViewById(android.R.id.content), (obj1 as LanguageViewHolder).owner.applicationContext.getString(R.string.language_already_selected), Snackbar.LENGTH_SHORT)
                    snackbar.show()
                }
            }
            10 -> {
                // The IntRef holds the selected plan: 0 monthly, 1 yearly, 2 one-time, and any
                // other value launches nothing. The dialog is dismissed after every branch,
                // whether or not a billing flow was started.
                when (((obj1 as Ref.IntRef).element)) {
                    0 -> {
                        (obj2 as PurchasePremiumDialog)?.binding?.let {
                            val activity = (obj2 as PurchasePremiumDialog).activity as AppCompatActivity
                            (BillingClientManager.monthlyDetails)?.let {
                                val flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(BillingClientManager.monthlyDetails!!)
                                    .build()
                                // launchBillingFlow needs an activity, taken from the dialog;
                                // nothing is launched while the monthly details are still null.
                                BillingClientManager.billingClient.launchBillingFlow(activity, flowParams)
                            }
                        }
                    }
                    1 -> {
                        (obj2 as PurchasePremiumDialog)?.binding?.let {
                            val activity = (obj2 as PurchasePremiumDialog).activity as AppCompatActivity
                            // The sale type picks which yearly details are bought: none gives the
                            // regular ones, sale_25 and sale_50 the matching discounted ones, and
                            // any other value falls to the one-time details.
                            val model: SkuDetails? = when(SaleBannerInflater.saleType) {
                                "none" -> BillingClientManager.yearlyDetails
                                "sale_25" -> BillingClientManager.yearly25Details
                                "sale_50" -> BillingClientManager.yearly50Details
                                else -> BillingClientManager.oneTimeDetails
                            }
                            model?.let {
                                val flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(model)
                                    .build()
                                BillingClientManager.billingClient.launchBillingFlow(activity, flowParams)
                            }
                        }

                    }
                    2 -> {
                        (obj2 as PurchasePremiumDialog)?.binding?.let {
                            val activity = (obj2 as PurchasePremiumDialog).activity as AppCompatActivity
                            // The one-time plan uses the 30 details for sale_50 and the 20 details
                            // for sale_25, otherwise the regular one-time details; a null result
                            // skips the purchase.
                            val model: SkuDetails? = when(SaleBannerInflater.saleType) {
                                "sale_50" -> BillingClientManager.oneTime30Details
                                "sale_25" -> BillingClientManager.oneTime20Details
                                else -> BillingClientManager.oneTimeDetails
                            }
                            model?.let {
                                val flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(model)
                                    .build()
                                BillingClientManager.billingClient.launchBillingFlow(activity, flowParams)
                            }
                        }

                    }
                }
                (obj2 as PurchasePremiumDialog).dismiss()
            }
            else -> throw NullPointerException()
        }
    }
}
