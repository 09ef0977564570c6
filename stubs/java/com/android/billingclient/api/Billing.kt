/*
 * STAND-IN for Play Billing's Kotlin extensions (billing-ktx): the two suspend functions the app
 * calls, answered by the stand-in BillingClient.
 */
package com.android.billingclient.api

class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    skuDetailsFor(params)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    acknowledge(params)
