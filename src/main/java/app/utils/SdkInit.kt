package app.utils

import com.ironsource.mediationsdk.IronSource

/** Requests the next interstitial, after the SDK's init and again after each one closes. */
fun afterSdkInit() {
    IronSource.loadInterstitial()
}
