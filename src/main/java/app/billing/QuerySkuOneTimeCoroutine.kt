/*
 * Fetches one-time product details, stores the details and price of each known SKU, then picks the
 * first sale price from the current sale type. launchQuerySkuOneTime starts it on the manager's
 * scope. Results go partly to shared BillingClientManager fields and partly to the manager
 * instance, and readers see them only after the coroutine finishes.
 */
package app.billing

import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.launch

/** Java callers start the query on the manager's scope. */
fun launchQuerySkuOneTime(manager: BillingClientManager, params: SkuDetailsParams.Builder) =
    manager.scope.launch { querySkuOneTime(manager, params) }

suspend fun querySkuOneTime(manager: BillingClientManager, params: SkuDetailsParams.Builder) {
    val skuDetailsResult = BillingClientManager.billingClient.querySkuDetails(params.build())
    val skuDetailsList = skuDetailsResult.skuDetailsList
    if (skuDetailsList != null) {
        for (skuDetails in skuDetailsList) {
            // SKUs other than these three are ignored, and a null list leaves every field
            // unchanged.
            when (skuDetails.sku) {
                "one_time" -> {
                    BillingClientManager.oneTimeDetails = skuDetails
                    BillingClientManager.oneTimePrice = skuDetails.price
                }
                "one_time_20" -> {
                    BillingClientManager.oneTime20Details = skuDetails
                    manager.oneTime20Price = skuDetails.price
                }
                "one_time_30" -> {
                    BillingClientManager.oneTime30Details = skuDetails
                    manager.oneTime30Price = skuDetails.price
                }
            }
        }
    }
    // This runs even when the list was null, so it uses whatever prices are already stored; for
    // example, "sale_25" picks oneTime20Price.
    BillingClientManager.salePriceFirst = when (SaleBannerInflater.saleType) {
        "sale_50" -> manager.oneTime30Price
        "sale_25" -> manager.oneTime20Price
        else -> BillingClientManager.oneTimePrice
    }
}
