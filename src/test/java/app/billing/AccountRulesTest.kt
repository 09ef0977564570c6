/*
 * Tests the rules beneath the account features: the sale schedule set by launch counts, the SKU
 * the buy button asks for under each plan and sale, refusal of a purchase whose signature fails
 * the check, and the absence of ads for a premium user. Sale cases are set up by startWithSale,
 * which writes the sale preferences, resets the static fields and then launches. Results are read
 * from the SaleBannerInflater and BillingClientManager statics, the preferences file and the
 * views. The helpers and setup come from AccountJobsTest's file, and openPremiumDialog at the end
 * is the one this file adds.
 */
package app.billing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.testing.AppTest
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.navigation.NavigationView
import com.tallalin.android.mediadownloader.MainActivity
import com.tallalin.android.mediadownloader.home.post.PostGridFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicInteger

/** The rules the account jobs rest on: sale schedule, SKU choice, the purchase check, premium without ads. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    @Before
    fun setUp() = resetAccountState()

    @After
    fun tearDown() = AppTest.clearSavedRows()

    /**
     * An end time of -2 stands for no sale end stored. Cases that pass an existing sale give a
     * time an hour before or after now.
     */
    private fun startWithSale(launchCount: Long, type: String = "none", endTime: Long = -2L): MainActivity {
        AppTest.prefs().edit().putLong("launch_count_sale", launchCount).putString("sale_type", type)
            .putLong("sale_time", endTime).apply()
        // Reset after the prefs are written, so the launch that follows works from the stored
        // values alone and not from statics left by the previous launch in the same test.
        resetAccountState()
        return start()
    }

    @Test
    fun saleScheduleFollowsStartCountsAndExpires() {
        val hour = 3_600_000L
        var activity = startWithSale(3)
        assertEquals("sale_25", SaleBannerInflater.saleType)
        assertTrue(SaleBannerInflater.saleActive)
        // Started at count 3, the sale must end between 6 hours and 9 hours from now. The 1000 ms
        // off the lower bound allows for the time between the launch and this check.
        assertTrue(SaleBannerInflater.saleEndTime - System.currentTimeMillis() in 6 * hour - 1000..9 * hour)
        assertEquals("sale_25", AppTest.prefs().getString("sale_type", null))
        val title = activity.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_premium).title.toString()
        assertEquals(activity.getString(R.string.get_premium) + " [25% OFF]", title)

        // Count 4 gives no sale and 7 gives sale_50, so the stored count alone decides which sale
        // starts.
        startWithSale(4)
        assertEquals("none", SaleBannerInflater.saleType)
        assertFalse(SaleBannerInflater.saleActive)

        startWithSale(7)
        assertEquals("sale_50", SaleBannerInflater.saleType)

        // A stored sale_50 with an hour left survives the launch, and the count is left at 9.
        startWithSale(9, "sale_50", System.currentTimeMillis() + hour)
        assertEquals("sale_50", SaleBannerInflater.saleType)
        assertEquals(9L, AppTest.prefs().getLong("launch_count_sale", 0))

        // The same sale ended an hour ago, so the launch clears it both in the statics and in the
        // preferences file.
        startWithSale(9, "sale_50", System.currentTimeMillis() - hour)
        assertEquals("none", SaleBannerInflater.saleType)
        assertFalse(SaleBannerInflater.saleActive)
        assertEquals("none", AppTest.prefs().getString("sale_type", null))
    }

    @Test
    fun buyLaunchesTheSkuOfThePlanAndTheSale() {
        // Each plan's radio button paired with the product type the billing client is queried
        // with.
        val plans = listOf(R.id.radio_subscription_month to "subs", R.id.radio_subscription_year to "subs", R.id.radio_one_time to "inapp")
        // The SKU expected for each plan index under each sale; the monthly plan keeps the same
        // SKU throughout.
        val expected = mapOf(
            "none" to listOf("monthly", "yearly", "one_time"),
            "sale_25" to listOf("monthly", "yearly_25", "one_time_20"),
            "sale_50" to listOf("monthly", "yearly_50", "one_time_30"))
        // The yearly and one-time price strings expected under each sale.
        val prices = mapOf("none" to ("$ 9.99" to "$ 19.99"), "sale_25" to ("$ 7.50" to "$ 15.99"), "sale_50" to ("$ 4.99" to "$ 13.99"))
        for ((sale, skus) in expected) {
            val activity = startWithSale(1, sale, System.currentTimeMillis() + 3_600_000L)
            val (yearly, oneTime) = prices.getValue(sale)
            AppTest.waitFor("the $sale prices in their slots") {
                // The yearly price lands in salePriceSecond and the one-time price in
                // salePriceFirst.
                BillingClientManager.salePriceSecond == yearly && BillingClientManager.salePriceFirst == oneTime
            }
            val shown = openPremiumDialog(activity)
            assertTrue(shown.findViewById<TextView>(R.id.radio_subscription_year).text.contains(yearly))
            assertTrue(shown.findViewById<TextView>(R.id.radio_one_time).text.contains(oneTime))
            // the badge picture stands behind the whole white percentage
            if (sale != "none") shown.findViewById<View>(R.id.sale_img).let { assertEquals((it.parent as View).width, it.width) }
            (activity.supportFragmentManager.findFragmentByTag("dialog_premium_buy") as DialogFragment).dismiss()
            for ((index, plan) in plans.withIndex()) {
                // Cleared for every plan, so the count of owned purchases afterwards holds only
                // this plan's SKU.
                BillingClient.clearTestPurchases()
                BillingClient.addTestPurchase(plan.second, Purchase("{\"productId\":\"${skus[index]}\",\"purchaseToken\":\"t\"}", "x"))
                val dialog = openPremiumDialog(activity)
                dialog.findViewById<View>(plan.first).performClick()
                dialog.findViewById<Button>(R.id.button_get_premium).performClick()
                AppTest.idle(100)
                val owned = BillingClientManager.billingClient.queryPurchases(plan.second).purchasesList
                assertEquals("$sale plan $index", 1, owned.size)
            }
        }
    }

    @Test
    fun aPurchaseWithoutAValidSignatureIsRefused() {
        val activity = start()
        AppTest.waitFor("the SKU details") { BillingClientManager.oneTimeDetails != null }
        // The signature string does not pass the app's check, so the purchase stays owned by the
        // billing client while neither premium flag is set.
        BillingClient.addTestPurchase("inapp", Purchase("{\"productId\":\"one_time\",\"purchaseToken\":\"t\",\"acknowledged\":false}", "c2lnbmF0dXJl"))
        val dialog = openPremiumDialog(activity)
        dialog.findViewById<View>(R.id.radio_one_time).performClick()
        dialog.findViewById<Button>(R.id.button_get_premium).performClick()
        AppTest.idle(100)
        assertEquals(1, BillingClientManager.billingClient.queryPurchases("inapp").purchasesList.size)
        assertFalse(PremiumManager.isPremium)
        assertFalse(AppTest.prefs().getBoolean("is_premium", false))

        // A fresh launch runs the check on the owned purchase again and must still leave premium
        // off.
        start()
        AppTest.idle(100)
        assertFalse(PremiumManager.isPremium)
    }

    @Test
    fun aPremiumUserSeesNoAds() {
        savePost()
        val activity = start()
        val interstitials = AtomicInteger()
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { interstitials.incrementAndGet() }
        }, IntentFilter("release_sound"))
        // as a passed purchase check leaves it
        AppTest.prefs().edit().putBoolean("is_premium", true).apply()
        // Both the stored flag and the static are set, the two places the other tests read premium
        // from.
        PremiumManager.isPremium = true

        val grid = findFragment(activity, PostGridFragment::class.java).requireView() as RecyclerView
        AppTest.waitFor("the saved post in the grid") { grid.adapter!!.itemCount > 1 }
        (grid.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup).getChildAt(0).performClick()
        // Gives 500 ms of looper time for any ad card or interstitial to appear before both are
        // checked as absent.
        AppTest.idle(500)
        assertNull(activity.findViewById(R.id.more_button))
        assertEquals(0, interstitials.get())
    }
}

/** The purchase dialog as the drawer's premium item opens it; its root view. */
fun openPremiumDialog(activity: MainActivity): View {
    // Fires the drawer's premium item, runs the posted show, and returns the dialog's root view,
    // failing if it did not open.
    activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_premium, 0)
    AppTest.idle()
    return shownDialog(activity, "dialog_premium_buy")
}
