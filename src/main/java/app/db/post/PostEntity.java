/*
 * Holds one posts row in memory, with its list fields kept as Java lists that the DAO stores as
 * JSON text. The main constructor rejects null for every reference argument before setting any
 * field. The second constructor replaces chosen arguments with defaults and then delegates to the
 * first. equals, hashCode and toString all use the same ten fields, and list fields compare by
 * contents. authorId and caption are final; the other fields can be reassigned.
 */
package app.db.post;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PostEntity {

    /**
     * 0 for a post not yet stored; the insert turns 0 into a database-chosen id, while update and
     * delete match on this value.
     */
    public long rowId;

    public final long authorId;
    public final String caption;

    /**
     * Each list here and width and height below is written as one JSON text column through
     * PostConverters.
     */
    public List<String> displayUrls;
    public List<String> videoUrls;

    public String shortcode;
    public long timestampPost;

    public List<Integer> width;
    public List<Integer> height;
    /**
     * When filled by the masked constructor it is System.currentTimeMillis(), milliseconds since
     * the epoch.
     */
    public long timestampDownload;

    public PostEntity(long rowId, long authorId, String caption, List<String> displayUrls, List<String> videoUrls, String shortcode, long timestampPost, List<Integer> width, List<Integer> height, long timestampDownload) {
        // Each check throws if its argument is null, before any field is assigned.
        Intrinsics.checkNotNullParameter(caption, "caption");
        Intrinsics.checkNotNullParameter(displayUrls, "displayUrls");
        Intrinsics.checkNotNullParameter(videoUrls, "videoUrls");
        Intrinsics.checkNotNullParameter(shortcode, "shortcode");
        Intrinsics.checkNotNullParameter(width, "width");
        Intrinsics.checkNotNullParameter(height, "height");
        this.rowId = rowId;
        this.authorId = authorId;
        this.caption = caption;
        this.displayUrls = displayUrls;
        this.videoUrls = videoUrls;
        this.shortcode = shortcode;
        this.timestampPost = timestampPost;
        this.width = width;
        this.height = height;
        this.timestampDownload = timestampDownload;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value
    public PostEntity(long rowId, long authorId, String caption, List displayUrls, List videoUrls, String shortcode, long timestampPost, List width, List height, long timestampDownload, int defaultsMask) {
        // Bits follow argument order: 1 sets rowId to 0, 8 and 0x10 set displayUrls and videoUrls
        // to listOf(""), 0x80 and 0x100 set width and height to empty lists, and 0x200 sets
        // timestampDownload to now. authorId, caption, shortcode and timestampPost have no
        // default, so bits 2, 4, 0x20 and 0x40 change nothing. For example, mask 0x201 resets
        // rowId and timestampDownload and keeps the rest.
        this((defaultsMask & 1) != 0 ? 0L : rowId, authorId, caption, (defaultsMask & 8) != 0 ? CollectionsKt.listOf("") : displayUrls, (defaultsMask & 0x10) != 0 ? CollectionsKt.listOf("") : videoUrls, shortcode, timestampPost, (defaultsMask & 0x80) != 0 ? CollectionsKt.emptyList() : width, (defaultsMask & 0x100) != 0 ? CollectionsKt.emptyList() : height, (defaultsMask & 0x200) != 0 ? System.currentTimeMillis() : timestampDownload);
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise all ten fields must match, lists by
        // List.equals contents.
        if (this != other) {
            if (other instanceof PostEntity) {
                PostEntity it = (PostEntity) other;
                if (this.rowId == it.rowId && this.authorId == it.authorId && Intrinsics.areEqual(this.caption, it.caption)
                        && Intrinsics.areEqual(this.displayUrls, it.displayUrls) && Intrinsics.areEqual(this.videoUrls, it.videoUrls)
                        && Intrinsics.areEqual(this.shortcode, it.shortcode) && this.timestampPost == it.timestampPost
                        && Intrinsics.areEqual(this.width, it.width) && Intrinsics.areEqual(this.height, it.height)
                        && this.timestampDownload == it.timestampDownload) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash is added and the sum multiplied by 31, except timestampDownload, which
        // is added last without a multiply. Int overflow wraps as Java arithmetic does, and the
        // same fields as equals() keep equal posts hashing alike.
        int result = Long.hashCode(this.rowId) * 31;
        result = (result + Long.hashCode(this.authorId)) * 31;
        String caption = this.caption;
        result = (31 * (result + (caption != null ? caption.hashCode() : 0)));
        List<String> displayUrls = this.displayUrls;
        result = (31 * (result + (displayUrls != null ? displayUrls.hashCode() : 0)));
        List<String> videoUrls = this.videoUrls;
        result = (31 * (result + (videoUrls != null ? videoUrls.hashCode() : 0)));
        String shortcode = this.shortcode;
        result = (31 * (result + (shortcode != null ? shortcode.hashCode() : 0)));
        result = (31 * (result + Long.hashCode(this.timestampPost)));
        List<Integer> width = this.width;
        result = (31 * (result + (width != null ? width.hashCode() : 0)));
        List<Integer> height = this.height;
        result = (31 * (result + (height != null ? height.hashCode() : 0)));
        result = (result + Long.hashCode(this.timestampDownload));
        return result;
    }

    @Override
    public String toString() {
        // Lists print in their own toString form, such as [1080, 720].
        return new StringBuilder("DatabasePostItem(id=").append(this.rowId).append(", authorID=").append(this.authorId).append(", caption=").append(this.caption).append(", displayUrls=").append(this.displayUrls).append(", videoUrls=").append(this.videoUrls).append(", shortcode=").append(this.shortcode).append(", postTimestamp=").append(this.timestampPost).append(", width=").append(this.width).append(", height=").append(this.height).append(", downloadTimestamp=").append(this.timestampDownload).append(")").toString();
    }
}
