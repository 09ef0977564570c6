/*
 * Immutable record for one story tray: the owning User, muted and besties flags, two ranking
 * positions, the ordered list of media ids and an expiring_at long. The constructor null-checks
 * user and media_ids. Getters cover the user, the besties flag, both rankings and the media ids,
 * while muted and expiring_at are read only by equals, hashCode and toString.
 */
package app.home.story.network.model;

import com.tallalin.android.mediadownloader.util.StringUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Tray {
    private final long expiring_at;
    private final boolean has_besties_media;
    private final List<Long> media_ids;
    private final boolean muted;
    private final int ranked_position;
    private final int seen_ranked_position;
    private final User user;

    public Tray(User user, boolean muted, boolean has_besties_media, int ranked_position, int seen_ranked_position,
            List<Long> media_ids, long expiring_at) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(media_ids, "media_ids");
        this.user = user;
        this.muted = muted;
        this.has_besties_media = has_besties_media;
        this.ranked_position = ranked_position;
        this.seen_ranked_position = seen_ranked_position;
        this.media_ids = media_ids;
        this.expiring_at = expiring_at;
    }

    public final boolean isHasBestiesMedia() {
        return this.has_besties_media;
    }

    public final List<Long> getMediaIds() {
        return this.media_ids;
    }

    public final int getRankedPosition() {
        return this.ranked_position;
    }

    public final int getSeenRankedPosition() {
        return this.seen_ranked_position;
    }

    public final User getUser() {
        return this.user;
    }

    /**
     * Every field must match: user and media_ids by null-aware equality, where the list comparison
     * depends on order, and the rest by ==.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Tray) {
                Tray tray = (Tray) obj;
                if (Intrinsics.areEqual(this.user, tray.user) && this.muted == tray.muted
                        && this.has_besties_media == tray.has_besties_media
                        && this.ranked_position == tray.ranked_position
                        && this.seen_ranked_position == tray.seen_ranked_position
                        && Intrinsics.areEqual(this.media_ids, tray.media_ids) && this.expiring_at == tray.expiring_at) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the seven fields left to right, multiplying the running value by 31 before each
     * addition. Booleans add 1 or 0, and expiring_at adds Long.hashCode, the xor of its high and
     * low 32 bits. Example: user hash 1, muted false, besties true, ranks 2 and 3, media hash 0
     * and expiring_at 0 give 888489667.
     */
    public int hashCode() {
        User user = this.user;
        int hashCode = (user != null ? user.hashCode() : 0) * 31;
        int mutedHash = this.muted ? 1 : 0;
        int i = (hashCode + mutedHash) * 31;
        int hasBestiesMedia = this.has_besties_media ? 1 : 0;
        // With larger field hashes the products overflow int and wrap silently; the result is
        // still deterministic, so equal Trays keep equal hashes.
        int i2 = (((i + hasBestiesMedia) * 31 + this.ranked_position) * 31 + this.seen_ranked_position) * 31;
        List<Long> list = this.media_ids;
        return (i2 + (list != null ? list.hashCode() : 0)) * 31 + Long.hashCode(this.expiring_at);
    }

    public String toString() {
        StringBuilder builder = StringUtils.newBuilder("Tray(user=");
        builder.append(this.user);
        builder.append(", muted=");
        builder.append(this.muted);
        builder.append(", has_besties_media=");
        builder.append(this.has_besties_media);
        builder.append(", ranked_position=");
        builder.append(this.ranked_position);
        builder.append(", seen_ranked_position=");
        builder.append(this.seen_ranked_position);
        builder.append(", media_ids=");
        builder.append(this.media_ids);
        builder.append(", expiring_at=");
        builder.append(this.expiring_at);
        builder.append(")");
        return builder.toString();
    }
}
