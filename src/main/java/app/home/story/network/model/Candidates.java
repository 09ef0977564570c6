/*
 * Immutable holder for one url string. Equality, hash and text form all come from that url alone,
 * so two instances with equal url strings can stand in for each other as set members or map keys.
 */
package app.home.story.network.model;

import com.tallalin.android.mediadownloader.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class Candidates {
    private final String url;

    public Candidates(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * The same reference returns true at once; otherwise only another Candidates whose url is
     * equal under null-aware comparison matches.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Candidates) && Intrinsics.areEqual(this.url, ((Candidates) obj).url);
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

    public String toString() {
        return StringUtils.finish(StringUtils.newBuilder("Candidates(url="), this.url, ")");
    }
}
