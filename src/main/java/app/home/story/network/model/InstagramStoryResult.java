/*
 * Immutable wrapper around a non-null list of Tray records; the constructor rejects null, and
 * equals, hashCode and toString all defer to that list.
 */
package app.home.story.network.model;

import com.tallalin.android.mediadownloader.util.StringUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InstagramStoryResult {
    private final List<Tray> tray;

    public InstagramStoryResult(List<Tray> tray) {
        Intrinsics.checkNotNullParameter(tray, "tray");
        this.tray = tray;
    }

    public final List<Tray> getTray() {
        return this.tray;
    }

    /**
     * Delegates to List.equals, so two results match only when their lists hold equal Trays in the
     * same order.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof InstagramStoryResult) && Intrinsics.areEqual(this.tray, ((InstagramStoryResult) obj).tray);
        }
        return true;
    }

    public int hashCode() {
        List<Tray> list = this.tray;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    public String toString() {
        return StringUtils.newBuilder("InstagramStoryResult(tray=").append(this.tray).append(")").toString();
    }
}
