/*
 * Immutable record of a story item's id, display url and video url, with value equality over all
 * three and nulls allowed.
 */
package app.home.story.ui;

import java.util.Objects;

public final class ElementBuilder {
    public final String id;
    public final String displayUrl;
    public final String videoUrl;

    public ElementBuilder(String id, String displayUrl, String videoUrl) {
        this.id = id;
        this.displayUrl = displayUrl;
        this.videoUrl = videoUrl;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance short-circuits to true; otherwise every field must match through
        // Objects.equals, so two nulls count as equal.
        if (this != o) {
            if (o instanceof ElementBuilder) {
                ElementBuilder other = (ElementBuilder) o;
                if (Objects.equals(id, other.id) && Objects.equals(displayUrl, other.displayUrl)
                        && Objects.equals(videoUrl, other.videoUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three hashes as ((id * 31) + display) * 31 + video, with nulls as 0; id "a"
        // with both urls null gives 97 * 961 = 93217.
        int result = (id != null ? id.hashCode() : 0) * 31;
        result = (result + (displayUrl != null ? displayUrl.hashCode() : 0)) * 31;
        return result + (videoUrl != null ? videoUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ElementBuilder(id=" + id + ", displayUrl=" + displayUrl + ", videoUrl=" + videoUrl + ")";
    }
}
