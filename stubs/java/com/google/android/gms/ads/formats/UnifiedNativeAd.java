/*
 * STAND-IN for AdMob's UnifiedNativeAd (see MobileAds): the placeholder ad the stand-in AdLoader
 * hands out, with a headline, a body, no advertiser and a solid orange icon.
 */
package com.google.android.gms.ads.formats;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class UnifiedNativeAd extends NativeAd {
    private final NativeAd.Image icon;
    private boolean destroyed;

    public UnifiedNativeAd(Resources resources) {
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0xe6, 0x7e, 0x22));
        Drawable drawable = new BitmapDrawable(resources, bitmap);
        icon = new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return drawable;
            }
        };
    }

    public String getHeadline() {
        return "Placeholder ad";
    }

    public String getBody() {
        return "A stand-in native ad: no ad service is reached.";
    }

    public String getAdvertiser() {
        return null;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
