package app.billing

import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails

suspend fun querySkuSubs(params: SkuDetailsParams.Builder) {
    val skuDetailsResult = BillingClientManager.billingClient.querySkuDetails(params.build())
    val skuDetailsList = skuDetailsResult.skuDetailsList
    // A null list leaves every stored detail and price unchanged.
    if (skuDetailsList != null) {
        for (skuDetails in skuDetailsList) {
            // SKUs not listed here, such as unknown ids, are skipped.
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
                    BillingClientManager.yearly25Price = skuDetails.price
                }
                "yearly_50" -> {
                    BillingClientManager.yearly50Details = skuDetails
                    BillingClientManager.yearly50Price = skuDetails.price
                }
            }
        }
    }
    // sale_50 uses yearly_50, sale_25 uses yearly_25, and any other type uses the plain yearly
    // price. A SKU missing from this result keeps its earlier price.
    BillingClientManager.salePriceFirst = when (SaleConfig.type) {
        "sale_50" -> BillingClientManager.yearly50Price
        "sale_25" -> BillingClientManager.yearly25Price
        else -> BillingClientManager.yearlyPrice
    }
}
