/*
 * Runs when the Mobile Ads SDK finishes initializing; its only action is requiring the AdsManager
 * owner to be non-null, which throws NullPointerException if it is null.
 */
package app.ads.setup;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Objects;

public final class InitCompleteListener implements OnInitializationCompleteListener {
    public final AdsManager owner;

    public InitCompleteListener(AdsManager adsManager) {
        this.owner = adsManager;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Objects.requireNonNull(this.owner);
    }
}
