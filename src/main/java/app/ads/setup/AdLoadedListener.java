/*
 * Adapts the Google Mobile Ads native-ad loaded listener to AdLoadedCallback, passing each loaded
 * UnifiedNativeAd straight to the callback given at construction.
 */
package app.ads.setup;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final AdLoadedCallback callback;

    public AdLoadedListener(AdLoadedCallback adLoadedCallback) {
        this.callback = adLoadedCallback;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        this.callback.onAdLoaded(unifiedNativeAd);
    }
}
