/*
 * Moves purchase acknowledgement onto the IO dispatcher. launchHandlePurchase starts it on the
 * manager's scope for Java callers, and handlePurchase switches to IO before it passes the shared
 * builder to acknowledgePurchase.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Java callers start the acknowledgement on the manager's scope. */
fun launchHandlePurchase(manager: BillingClientManager, acknowledgePurchaseParams: Ref.ObjectRef<AcknowledgePurchaseParams.Builder>) =
    manager.scope.launch { handlePurchase(acknowledgePurchaseParams) }

suspend fun handlePurchase(acknowledgePurchaseParams: Ref.ObjectRef<AcknowledgePurchaseParams.Builder>) {
    withContext(Dispatchers.IO) {
        acknowledgePurchase(acknowledgePurchaseParams)
    }
}
