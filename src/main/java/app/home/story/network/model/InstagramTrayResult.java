/*
 * Immutable record tying a UserTray to its list of InstagramStoryItem entries plus a besties flag.
 * A null user or items list is rejected at construction; the primitive flag needs no check. All
 * three fields take part in equals, hashCode and toString, so two results with the same user and
 * items but different flags are unequal.
 */
package app.home.story.network.model;

import com.tallalin.android.mediadownloader.util.StringUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InstagramTrayResult {
    private final boolean has_besties_media;
    private final List<InstagramStoryItem> items;
    private final UserTray user;

    public InstagramTrayResult(UserTray user, boolean has_besties_media, List<InstagramStoryItem> items) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(items, "items");
        this.user = user;
        this.has_besties_media = has_besties_media;
        this.items = items;
    }

    public final List<InstagramStoryItem> getItems() {
        return this.items;
    }

    public final UserTray getUser() {
        return this.user;
    }

    /**
     * The same reference returns true at once; otherwise the other object must be an
     * InstagramTrayResult whose user and items are equal under null-aware comparison and whose
     * flag is the same.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InstagramTrayResult) {
                InstagramTrayResult instagramTrayResult = (InstagramTrayResult) obj;
                if (Intrinsics.areEqual(this.user, instagramTrayResult.user)
                        && this.has_besties_media == instagramTrayResult.has_besties_media
                        && Intrinsics.areEqual(this.items, instagramTrayResult.items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with the usual multiplier 31 as ((userHash*31 + flag)*31 + itemsHash),
     * where true counts as 1 and false as 0. Example: userHash 2, flag true and itemsHash 5 give
     * (62+1)*31+5 = 1958.
     */
    public int hashCode() {
        UserTray userTray = this.user;
        int hashCode = (userTray != null ? userTray.hashCode() : 0) * 31;
        int hasBestiesMedia = this.has_besties_media ? 1 : 0;
        int i = (hashCode + hasBestiesMedia) * 31;
        List<InstagramStoryItem> list = this.items;
        return i + (list != null ? list.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = StringUtils.newBuilder("InstagramTrayResult(user=");
        builder.append(this.user);
        builder.append(", has_besties_media=");
        builder.append(this.has_besties_media);
        builder.append(", items=");
        builder.append(this.items);
        builder.append(")");
        return builder.toString();
    }
}
