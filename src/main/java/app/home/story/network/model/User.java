/*
 * Story author record with a username, a profile picture url, a verified flag and a numeric pk.
 * Unlike the other model types, profile_pic_url can be changed through setProfilePicUrl. Both
 * equals and hashCode include it, so changing the url changes the User's identity: a User mutated
 * while stored in a HashSet or used as a HashMap key stays filed under its old hash.
 */
package app.home.story.network.model;

import com.tallalin.android.mediadownloader.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class User {
    private final boolean is_verified;
    private final long pk;
    private String profile_pic_url;
    private final String username;

    public User(String username, String profile_pic_url, boolean is_verified, long pk) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(profile_pic_url, "profile_pic_url");
        this.username = username;
        this.profile_pic_url = profile_pic_url;
        this.is_verified = is_verified;
        this.pk = pk;
    }

    public final long getPk() {
        return this.pk;
    }

    public final String getProfilePicUrl() {
        return this.profile_pic_url;
    }

    public final String getUsername() {
        return this.username;
    }

    /**
     * Rejects null just as the constructor does, so getProfilePicUrl keeps returning a non-null
     * string.
     */
    public final void setProfilePicUrl(String profile_pic_url) {
        Intrinsics.checkNotNullParameter(profile_pic_url, "<set-?>");
        this.profile_pic_url = profile_pic_url;
    }

    /**
     * Compares all four fields. A UserTray holding identical values is never equal, because the
     * type check requires a User.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof User) {
                User user = (User) obj;
                if (Intrinsics.areEqual(this.username, user.username) && Intrinsics.areEqual(this.profile_pic_url, user.profile_pic_url)
                        && this.is_verified == user.is_verified && this.pk == user.pk) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The same 31-multiplier fold over username, url, flag and pk. Example: username a (hash 97),
     * url b (hash 98), verified true and pk 7 give ((97*31+98)*31+1)*31+7 = 2983943.
     */
    public int hashCode() {
        String str = this.username;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.profile_pic_url;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        int isVerified = this.is_verified ? 1 : 0;
        return (hashCode2 + isVerified) * 31 + Long.hashCode(this.pk);
    }

    public String toString() {
        StringBuilder builder = StringUtils.newBuilder("User(username=");
        builder.append(this.username);
        builder.append(", profile_pic_url=");
        builder.append(this.profile_pic_url);
        builder.append(", is_verified=");
        builder.append(this.is_verified);
        builder.append(", pk=");
        builder.append(this.pk);
        builder.append(")");
        return builder.toString();
    }
}
