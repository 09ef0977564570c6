/*
 * Mutable holder for the local paths of a story item's image and video, filled in place by the
 * download job and compared by both fields.
 */
package app.home.story.ui;

import java.util.Objects;

public final class ProcessedResult {
    /**
     * The fields are public and mutable, so changing one after the object is stored in a
     * hash-based collection changes its hash and breaks lookups.
     */
    public String displayUrl;
    public String videoUrl;

    public ProcessedResult(String displayUrl, String videoUrl) {
        this.displayUrl = displayUrl;
        this.videoUrl = videoUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ProcessedResult) {
                ProcessedResult other = (ProcessedResult) o;
                if (Objects.equals(displayUrl, other.displayUrl) && Objects.equals(videoUrl, other.videoUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (displayUrl != null ? displayUrl.hashCode() : 0) * 31;
        return result + (videoUrl != null ? videoUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ProcessedResult(displayUrl=" + displayUrl + ", videoUrl=" + videoUrl + ")";
    }
}
