package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handlePurchase(acknowledgePurchaseParams: Ref.ObjectRef<AcknowledgePurchaseParams.Builder>) {
    // Runs the acknowledgment on the IO dispatcher and suspends until it returns.
    withContext(Dispatchers.IO) {
        acknowledgePurchase(acknowledgePurchaseParams)
    }
}
