package ads.mediation;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.mediation.logging.LogManager;
import ads.mediation.logging.LogWriter;
import ads.mediation.plugins.PluginConfig;
import ads.mediation.tracking.SmashTracker;
import ads.util.StringUtils;

/**
 * Reporter starts null, so addSmash skips tracking until a tracker is assigned.
 */
public abstract class AbstractAdapter {
    public LogManager logger;
    public SmashTracker reporter;
    public String providerName;
    public String appKey;
    public Boolean enabled;
    /**
     * Copy-on-write list lets callers iterate while smashes are added, without
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<AdSmash> smashes = new CopyOnWriteArrayList<>();
    public int priority;
    public boolean smashesReady;
    public AdSmash activeSmash;
    public AdSmash pendingSmash;
    public boolean loadInProgress = false;

    public AbstractAdapter() {
        this.logger = LogManager.getInstance();
        this.reporter = null;
    }

    public void addSmash(AdSmash smash) {
        this.smashes.add(smash);
        // Read the field once so the null check and the lock use the same tracker.
        SmashTracker reporter = this.reporter;
        if (reporter != null) {
            // Lock the tracker so keyFor and put happen together for anyone holding the same lock.
            synchronized (reporter) {
                try {
                    // 99 means the smash has no value to track
                    if (smash.stateValue != 99) {
                        reporter.values.put(reporter.keyFor(smash), smash.stateValue);
                    }
                } catch (Exception e) {
                    reporter.logger.logException(LogWriter.Category.INTERNAL, "addSmash", e);
                }
            }
        }
    }

    /**
     * Any exception here is logged at level 3 and never reaches the caller.
     */
    public void setCustomParams(AdSmash smash) {
        try {
            MediationController.getInstance().getCustomParam();
            if (!TextUtils.isEmpty(null)) {
                smash.applyCustomParam(null);
            }

            Objects.requireNonNull(PluginConfig.getInstance());
            if (!TextUtils.isEmpty(null)) {
                Objects.requireNonNull(PluginConfig.getInstance());
                AdPlugin plugin = smash.plugin;
                if (plugin != null) {
                    plugin.setPluginData(null, null);
                }
            }
        } catch (Exception e) {
            this.logger.log(LogWriter.Category.INTERNAL, StringUtils.newBuilder(":setCustomParams():").append(e.toString()).toString(), 3);
        }
    }
}
