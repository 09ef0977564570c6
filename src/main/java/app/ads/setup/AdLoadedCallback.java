/*
 * Receives a loaded unified native ad forwarded by AdLoadedListener.
 */
package app.ads.setup;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public interface AdLoadedCallback {
    void onAdLoaded(UnifiedNativeAd unifiedNativeAd);
}
