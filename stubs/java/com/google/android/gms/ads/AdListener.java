/* STAND-IN for AdMob's AdListener (see MobileAds): ad events, none of which the app overrides. */
package com.google.android.gms.ads;

public abstract class AdListener {
}
