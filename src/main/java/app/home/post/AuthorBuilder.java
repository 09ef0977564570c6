/*
 * Immutable value holding a username and a url, both required to be non-null at construction.
 * Equality, hashing and the text form all use exactly these two fields, so two instances with
 * equal strings behave as the same key in hash-based collections.
 */
package app.home.post;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorBuilder {
    public final String username;
    public final String url;

    public AuthorBuilder(String username, String url) {
        // checkNotNullParameter throws NullPointerException naming the parameter, so a null never
        // reaches the fields.
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(url, "url");
        this.username = username;
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AuthorBuilder) {
                AuthorBuilder item = (AuthorBuilder) other;
                if (Intrinsics.areEqual(this.username, item.username) && Intrinsics.areEqual(this.url, item.url)) {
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
        String username = this.username;
        int result = 0;
        // The hash is 31 * hash(username) + hash(url). For username "a" (97) and url "b" (98) that
        // is 97 * 31 + 98 = 3105. The null branches cannot fire once the constructor checks have
        // passed.
        int hashCode = (username != null ? username.hashCode() : 0) * 31;
        String url = this.url;
        if (url != null) {
            result = url.hashCode();
        }
        return hashCode + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AuthorBuilder(username=");
        builder.append(this.username);
        builder.append(", url=");
        return builder.append(this.url).append(")").toString();
    }
}
