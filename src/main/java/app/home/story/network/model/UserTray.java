/*
 * Immutable counterpart of User that carries a username, a profile picture url, a verified flag
 * and a pk, with a getter for each, including isVerified. The constructor rejects null strings.
 * Equality requires the other object to be a UserTray, so a UserTray never equals a User holding
 * identical values.
 */
package app.home.story.network.model;

import com.tallalin.android.mediadownloader.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class UserTray {
    private final boolean is_verified;
    private final long pk;
    private final String profile_pic_url;
    private final String username;

    public UserTray(String username, String profile_pic_url, boolean is_verified, long pk) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(profile_pic_url, "profile_pic_url");
        this.username = username;
        this.profile_pic_url = profile_pic_url;
        this.is_verified = is_verified;
        this.pk = pk;
    }

    /**
     * equals compares pk with ==, and hashCode hashes it with Long.hashCode, which for a small
     * non-negative value such as 1 is the value itself.
     */
    public final long getPk() {
        return this.pk;
    }

    public final String getProfilePicUrl() {
        return this.profile_pic_url;
    }

    public final String getUsername() {
        return this.username;
    }

    public final boolean isVerified() {
        return this.is_verified;
    }

    /**
     * The same reference returns true at once; otherwise username and url are compared with
     * null-aware equality, and the flag and pk with ==.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserTray) {
                UserTray userTray = (UserTray) obj;
                if (Intrinsics.areEqual(this.username, userTray.username) && Intrinsics.areEqual(this.profile_pic_url, userTray.profile_pic_url)
                        && this.is_verified == userTray.is_verified && this.pk == userTray.pk) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Example of the 31-multiplier fold: username u (hash 117), url p (hash 112), verified false
     * and pk 1 give ((117*31+112)*31+0)*31+1 = 3593180.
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
        StringBuilder builder = StringUtils.newBuilder("UserTray(username=");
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
