package app.ads.setup;

import r0.e.d.b0.s.o;

/**
 * Writes the remote config long "max_interstitial" into owner.adCallThreshold once a fetch
 * completes.
 */
public final class IntervalConfigListener<TResult> {
    public final AdsManager owner;
    public final r0.e.d.b0.g remoteConfig;

    public IntervalConfigListener(AdsManager adsManager, r0.e.d.b0.g remoteConfig) {
        this.owner = adsManager;
        this.remoteConfig = remoteConfig;
    }

    public final void onFetchComplete(r0.e.b.c.g.h<Boolean> task) {
        // When task.j() is false, adCallThreshold keeps its previous value.
        if (task.j()) {
            AdsManager owner = this.owner;
            o handler = this.remoteConfig.h_2;
            // activated value first, then the default value, else 0
            Long activatedValue = o.c(handler.c, "max_interstitial");
            long longValue;
            if (activatedValue != null) {
                // handler.a runs only for the activated value, not for the default or 0 fallback.
                handler.a("max_interstitial", o.b(handler.c));
                longValue = activatedValue;
            } else {
                Long defaultValue = o.c(handler.d, "max_interstitial");
                if (defaultValue != null) {
                    longValue = defaultValue;
                } else {
                    o.d("max_interstitial", "Long");
                    longValue = 0L;
                }
            }
            owner.adCallThreshold = longValue;
        }
    }
}
