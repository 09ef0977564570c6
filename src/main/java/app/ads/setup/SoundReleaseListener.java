/*
 * Reacts to IronSource interstitial events for an AdsManager: opening an interstitial sends a
 * local "release_sound" broadcast, and closing one calls SdkInitKt.afterSdkInit().
 */
package app.ads.setup;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import app.utils.SdkInitKt;

/**
 * Only the closed and opened callbacks act; the other five callbacks, errors included, do nothing.
 */
public final class SoundReleaseListener implements InterstitialListener {
    public final AdsManager host;

    public SoundReleaseListener(AdsManager adsManager) {
        this.host = adsManager;
    }

    @Override
    public void onInterstitialAdClosed() {
        SdkInitKt.afterSdkInit();
    }

    @Override
    public void onInterstitialAdOpened() {
        Intent intent = new Intent("release_sound");
        // getActivity() must return non-null when the ad opens, and the broadcast reaches only
        // receivers registered with LocalBroadcastManager in this process.
        LocalBroadcastManager.getInstance(this.host.getActivity().getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdReady() {
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdClicked() {
    }
}
