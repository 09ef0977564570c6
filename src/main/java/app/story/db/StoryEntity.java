/*
 * Row model for the stories table, holding ids, the image and video urls, the pk, two timestamps
 * and the media size. Both urls must be non-null when the object is built, but every field except
 * authorId stays public and mutable, so the adapters still check for null before binding. Equality
 * and hashing cover all nine fields.
 */
package app.story.db;

import kotlin.jvm.internal.Intrinsics;

public final class StoryEntity {
    /**
     * The insert adapter sends a value of 0 as NULL through nullif. Updates and deletes match rows
     * by this value.
     */
    public long storyId;

    public final long authorId;

    public String displayUrl;

    public String videoUrl;

    public long pk;

    public long postTimestamp;

    public int width;

    public int height;

    public long downloadTimestamp;

    public StoryEntity(long id, long authorID, String displayUrl, String videoUrl, long pk, long postTimestamp, int width, int height, long downloadTimestamp) {
        Intrinsics.checkNotNullParameter(displayUrl, "displayUrl");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        this.storyId = id;
        this.authorId = authorID;
        this.displayUrl = displayUrl;
        this.videoUrl = videoUrl;
        this.pk = pk;
        this.postTimestamp = postTimestamp;
        this.width = width;
        this.height = height;
        this.downloadTimestamp = downloadTimestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StoryEntity) {
                StoryEntity item = (StoryEntity) other;
                if (this.storyId == item.storyId && this.authorId == item.authorId && Intrinsics.areEqual(this.displayUrl, item.displayUrl) && Intrinsics.areEqual(this.videoUrl, item.videoUrl) && this.pk == item.pk && this.postTimestamp == item.postTimestamp && this.width == item.width && this.height == item.height && this.downloadTimestamp == item.downloadTimestamp) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order, each step multiplying by 31 with int overflow
        // wrapping, and Long.hashCode(v) is (int)(v ^ (v >>> 32)). With storyId 1 and authorId 2
        // the start is (1 * 31 + 2) * 31 = 1023.
        int result = (Long.hashCode(this.storyId) * 31 + Long.hashCode(this.authorId)) * 31;
        String displayUrl = this.displayUrl;
        int videoUrlHash = 0;
        int hashCode = (result + (displayUrl != null ? displayUrl.hashCode() : 0)) * 31;
        String videoUrl = this.videoUrl;
        if (videoUrl != null) {
            videoUrlHash = videoUrl.hashCode();
        }
        return ((((((((((hashCode + videoUrlHash) * 31) + Long.hashCode(this.pk)) * 31) + Long.hashCode(this.postTimestamp)) * 31) + this.width) * 31) + this.height) * 31) + Long.hashCode(this.downloadTimestamp);
    }

    @Override
    public String toString() {
        // The text starts with the label DatabaseStoryItem rather than the class name, followed by
        // all nine fields in constructor order.
        StringBuilder builder = new StringBuilder("DatabaseStoryItem(id=");
        builder.append(this.storyId);
        builder.append(", authorID=");
        builder.append(this.authorId);
        builder.append(", displayUrl=");
        builder.append(this.displayUrl);
        builder.append(", videoUrl=");
        builder.append(this.videoUrl);
        builder.append(", pk=");
        builder.append(this.pk);
        builder.append(", postTimestamp=");
        builder.append(this.postTimestamp);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", downloadTimestamp=");
        builder.append(this.downloadTimestamp);
        builder.append(")");
        return builder.toString();
    }
}
