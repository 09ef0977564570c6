/*
 * Immutable pair of display-url and video-url lists, both required to be non-null. Equality,
 * hashing and the text form use only these two lists, which under the List contract compare
 * element by element in order.
 */
package app.home.post;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessedResult {
    public final List<String> displayUrls;
    public final List<String> videoUrls;

    public ProcessedResult(List<String> displayUrls, List<String> videoUrls) {
        Intrinsics.checkNotNullParameter(displayUrls, "displayUrls");
        Intrinsics.checkNotNullParameter(videoUrls, "videoUrls");
        this.displayUrls = displayUrls;
        // Both lists are kept as passed, so later changes by the caller show up in equals and
        // hashCode.
        this.videoUrls = videoUrls;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProcessedResult) {
                ProcessedResult processedResult = (ProcessedResult) other;
                if (Intrinsics.areEqual(this.displayUrls, processedResult.displayUrls) && Intrinsics.areEqual(this.videoUrls, processedResult.videoUrls)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<String> displayUrls = this.displayUrls;
        int i = 0;
        // The hash is 31 * hash(displayUrls) + hash(videoUrls). Two empty lists, each hashing to
        // 1, give 31 + 1 = 32.
        int hashCode = (displayUrls != null ? displayUrls.hashCode() : 0) * 31;
        List<String> videoUrls = this.videoUrls;
        if (videoUrls != null) {
            i = videoUrls.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ProcessedResult(displayUrls=");
        builder.append(this.displayUrls);
        builder.append(", videoUrls=");
        builder.append(this.videoUrls);
        builder.append(")");
        return builder.toString();
    }
}
