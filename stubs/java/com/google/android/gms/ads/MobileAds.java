/*
 * STAND-IN for AdMob (com.google.android.gms:play-services-ads 19.x; no ad service here): the
 * members the app calls. Initialisation completes at once and every native ad request is answered
 * with one plain placeholder ad (see AdLoader). Callbacks arrive on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onInitializationComplete(new InitializationStatus() {}));
    }
}
