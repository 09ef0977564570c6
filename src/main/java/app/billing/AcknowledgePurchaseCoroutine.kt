/*
 * Builds the acknowledgement from the shared builder and sends it through the billing client's
 * suspending extension, discarding the result.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.acknowledgePurchase
import kotlin.jvm.internal.Ref

suspend fun acknowledgePurchase(acknowledgePurchaseParams: Ref.ObjectRef<AcknowledgePurchaseParams.Builder>) {
    BillingClientManager.billingClient.acknowledgePurchase(acknowledgePurchaseParams.element.build())
}
