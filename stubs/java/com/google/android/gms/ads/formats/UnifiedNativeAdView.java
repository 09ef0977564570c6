/* STAND-IN for AdMob's UnifiedNativeAdView (see MobileAds): the layout root that holds an ad's asset views. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class UnifiedNativeAdView extends FrameLayout {
    private View advertiserView;
    private View bodyView;
    private View iconView;
    private MediaView mediaView;
    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        nativeAd = ad;
    }
}
