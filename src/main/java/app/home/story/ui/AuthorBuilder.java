/*
 * Immutable pair of an author's username and url, compared and hashed by both fields, with null
 * allowed in either.
 */
package app.home.story.ui;

import java.util.Objects;

public final class AuthorBuilder {
    public final String username;
    public final String url;

    public AuthorBuilder(String username, String url) {
        this.username = username;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AuthorBuilder) {
                AuthorBuilder other = (AuthorBuilder) o;
                if (Objects.equals(username, other.username) && Objects.equals(url, other.url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0; for example username "a" with url null gives 97 * 31 = 3007, so
        // equal objects always hash equal.
        int result = (username != null ? username.hashCode() : 0) * 31;
        return result + (url != null ? url.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AuthorBuilder(username=" + username + ", url=" + url + ")";
    }
}
