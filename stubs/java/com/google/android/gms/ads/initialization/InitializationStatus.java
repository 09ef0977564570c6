/* STAND-IN for AdMob's InitializationStatus (see MobileAds): the app only receives it. */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
