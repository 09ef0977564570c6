/*
 * Fetches subscription details for the monthly and yearly SKUs and the discounted yearly variants,
 * stores each one's details and price, then picks the second sale price from the sale type.
 * launchQuerySkuSubs starts it on the manager's scope. Monthly and yearly prices go to shared
 * BillingClientManager fields, and the discounted prices go to the manager instance.
 */
package app.billing

import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.launch

/** Java callers start the query on the manager's scope. */
fun launchQuerySkuSubs(manager: BillingClientManager, params: SkuDetailsParams.Builder) =
    manager.scope.launch { querySkuSubs(manager, params) }

suspend fun querySkuSubs(manager: BillingClientManager, params: SkuDetailsParams.Builder) {
    val skuDetailsResult = BillingClientManager.billingClient.querySkuDetails(params.build())
    val skuDetailsList = skuDetailsResult.skuDetailsList
    if (skuDetailsList != null) {
        for (skuDetails in skuDetailsList) {
            // Unlisted SKUs are skipped, and a repeated SKU overwrites the earlier entry.
            when (skuDetails.sku) {
                "monthly" -> {
                    BillingClientManager.monthlyDetails = skuDetails
                    BillingClientManager.monthlyPrice = skuDetails.price
                }
                "yearly" -> {
                    BillingClientManager.yearlyDetails = skuDetails
                    BillingClientManager.yearlyPrice = skuDetails.price
                }
                "yearly_25" -> {
                    BillingClientManager.yearly25Details = skuDetails
                    manager.yearly25Price = skuDetails.price
                }
                "yearly_50" -> {
                    BillingClientManager.yearly50Details = skuDetails
                    manager.yearly50Price = skuDetails.price
                }
            }
        }
    }
    // "sale_50" picks yearly50Price, and any unmatched sale type falls back to the plain yearly
    // price.
    BillingClientManager.salePriceSecond = when (SaleBannerInflater.saleType) {
        "sale_50" -> manager.yearly50Price
        "sale_25" -> manager.yearly25Price
        else -> BillingClientManager.yearlyPrice
    }
}
