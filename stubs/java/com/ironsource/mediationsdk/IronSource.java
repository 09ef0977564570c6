/*
 * STAND-IN for the ironSource mediation SDK (no ad network here): the members the app calls.
 * After init, loadInterstitial makes an interstitial ready; showInterstitial reports it opened,
 * shown and closed, without showing anything. Listener calls arrive on the main thread.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.HashMap;
import java.util.Map;

public final class IronSource {
    public enum AD_UNIT { INTERSTITIAL }

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Map<String, String> metaData = new HashMap<>();
    private static boolean consent;
    private static boolean initialized;
    private static boolean ready;
    private static boolean paused;
    private static InterstitialListener listener;

    private IronSource() {
    }

    public static void setConsent(boolean given) {
        consent = given;
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        initialized = true;
    }

    public static void loadInterstitial() {
        InterstitialListener l = listener;
        if (!initialized) {
            if (l != null) main.post(() -> l.onInterstitialAdLoadFailed(new IronSourceError(510, "not initialised")));
            return;
        }
        ready = true;
        if (l != null) main.post(l::onInterstitialAdReady);
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    public static void showInterstitial() {
        InterstitialListener l = listener;
        if (!ready) {
            if (l != null) main.post(() -> l.onInterstitialAdShowFailed(new IronSourceError(509, "no ad to show")));
            return;
        }
        ready = false;
        if (l != null) {
            main.post(() -> {
                l.onInterstitialAdOpened();
                l.onInterstitialAdShowSucceeded();
                l.onInterstitialAdClosed();
            });
        }
    }

    public static void onPause(Activity activity) {
        paused = true;
    }

    public static void onResume(Activity activity) {
        paused = false;
    }
}
