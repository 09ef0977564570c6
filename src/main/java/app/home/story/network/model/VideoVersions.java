/*
 * Immutable holder for a single non-null url string, built the same way as Candidates. Equality
 * and hashCode compare only the url, so distinct instances with equal urls can stand in for each
 * other in sets and maps.
 */
package app.home.story.network.model;

import com.tallalin.android.mediadownloader.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class VideoVersions {
    private final String url;

    public VideoVersions(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof VideoVersions) && Intrinsics.areEqual(this.url, ((VideoVersions) obj).url);
        }
        return true;
    }

    public int hashCode() {
        String str = this.url;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    /**
     * StringUtils.finish receives the builder already holding the VideoVersions(url= prefix, then
     * the url and the closing parenthesis.
     */
    public String toString() {
        return StringUtils.finish(StringUtils.newBuilder("VideoVersions(url="), this.url, ")");
    }
}
