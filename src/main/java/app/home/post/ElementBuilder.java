/*
 * Immutable value pairing a shortcode with its display-url and video-url lists, none of which may
 * be null when built. Equality compares all three fields, and the lists use their own equals,
 * which under the List contract compares elements in order. Hashing is built from the same three
 * fields.
 */
package app.home.post;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ElementBuilder {
    public final List<String> displayUrls;
    public final String shortcode;
    public final List<String> videoUrls;

    public ElementBuilder(String shortcode, List<String> displayUrls, List<String> videoUrls) {
        Intrinsics.checkNotNullParameter(shortcode, "shortcode");
        Intrinsics.checkNotNullParameter(displayUrls, "displayUrls");
        Intrinsics.checkNotNullParameter(videoUrls, "videoUrls");
        this.shortcode = shortcode;
        // The lists are stored as passed, so later changes by the caller show up in equals,
        // hashCode and toString.
        this.displayUrls = displayUrls;
        this.videoUrls = videoUrls;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ElementBuilder) {
                ElementBuilder elementBuilder = (ElementBuilder) other;
                if (Intrinsics.areEqual(this.shortcode, elementBuilder.shortcode) && Intrinsics.areEqual(this.displayUrls, elementBuilder.displayUrls) && Intrinsics.areEqual(this.videoUrls, elementBuilder.videoUrls)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String shortcode = this.shortcode;
        int i = 0;
        int hashCode = (shortcode != null ? shortcode.hashCode() : 0) * 31;
        List<String> displayUrls = this.displayUrls;
        // Fields are folded as (31 * hash(shortcode) + hash(displayUrls)) * 31 + hash(videoUrls).
        // With shortcode "a" (97) and two empty lists, each hashing to 1, that gives (3007 + 1) *
        // 31 + 1 = 93249.
        int hashCode2 = (hashCode + (displayUrls != null ? displayUrls.hashCode() : 0)) * 31;
        List<String> videoUrls = this.videoUrls;
        if (videoUrls != null) {
            i = videoUrls.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ElementBuilder(shortcode=");
        builder.append(this.shortcode);
        builder.append(", displayUrls=");
        builder.append(this.displayUrls);
        builder.append(", videoUrls=");
        builder.append(this.videoUrls);
        builder.append(")");
        return builder.toString();
    }
}
