/*
 * Completion handler for a Firebase Remote Config task with a Boolean result; on success it copies
 * the "max_interstitial" long into the owning AdsManager's adCallThreshold field.
 */
package app.ads.setup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class IntervalConfigListener implements OnCompleteListener<Boolean> {
    public final AdsManager owner;
    public final FirebaseRemoteConfig remoteConfig;

    public IntervalConfigListener(AdsManager adsManager, FirebaseRemoteConfig remoteConfig) {
        this.owner = adsManager;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        // When the fetch failed, adCallThreshold keeps its previous value.
        if (task.isSuccessful()) {
            // getLong gives 0 when the key has no remote or default value, which sets the
            // threshold to 0.
            this.owner.adCallThreshold = this.remoteConfig.getLong("max_interstitial");
        }
    }
}
