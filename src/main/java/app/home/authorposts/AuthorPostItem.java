/*
 * Mutable value object for one authors_post row, shared by the DAO, both adapters and the query
 * callable. equals and hashCode cover all four fields and handle null strings, so two items are
 * equal only when id, username, profilePicUrl and isVerified all match. Because the fields are
 * public and mutable, changing one after adding the item to a hash-based collection changes its
 * hash.
 */
package app.home.authorposts;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorPostItem {
    public long id;
    public String profilePicUrl;
    public boolean isVerified;
    public String username;

    public AuthorPostItem(long id, String username, String profilePicUrl, boolean isVerified) {
        this.id = id;
        this.username = username;
        this.profilePicUrl = profilePicUrl;
        this.isVerified = isVerified;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DatabaseAuthorPostItem(id=");
        sb.append(this.id);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", profilePicUrl=");
        sb.append(this.profilePicUrl);
        sb.append(", isVerified=");
        sb.append(this.isVerified);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Example: id 1, both strings null, verified true gives ((1*31 + 0)*31 + 0)*31 + 1 =
        // 29792.
        int result = Long.hashCode(this.id) * 31;
        String username = this.username;
        int hashCode = 0;
        int hashCode2 = (result + (username != null ? username.hashCode() : 0)) * 31;
        String profilePicUrl = this.profilePicUrl;
        if (profilePicUrl != null) {
            hashCode = profilePicUrl.hashCode();
        }
        int result2 = (hashCode2 + hashCode) * 31;

        boolean verified = this.isVerified;
        int i = verified ? 1 : 0;
        return result2 + i;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AuthorPostItem) {
                AuthorPostItem item = (AuthorPostItem) other;
                // Intrinsics.areEqual counts two nulls as equal and otherwise uses equals.
                if (this.id == item.id && Intrinsics.areEqual(this.username, item.username) && Intrinsics.areEqual(this.profilePicUrl, item.profilePicUrl) && this.isVerified == item.isVerified) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
