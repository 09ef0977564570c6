/*
 * Holds one authors_story row in memory, with equality, hashing and text built from all four
 * fields. The constructor's Kotlin null checks reject a null username or profile URL, though the
 * public fields can be reassigned afterwards.
 */
package app.db.authorstory;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorStoryEntity {
  /**
   * 0 for a row not yet stored; the insert turns 0 into a database-chosen id.
   */
  public long rowId;
  public String username;
  public String profilePicUrl;
  public boolean isVerified;

  public AuthorStoryEntity(long rowId, String username, String profilePicUrl, boolean isVerified) {
    // Throws before any field is set if username is null; the next line does the same for
    // profilePicUrl.
    Intrinsics.checkNotNullParameter(username, "username");
    Intrinsics.checkNotNullParameter(profilePicUrl, "profilePicUrl");
    this.rowId = rowId;
    this.username = username;
    this.profilePicUrl = profilePicUrl;
    this.isVerified = isVerified;
  }

  @Override
  public boolean equals(Object other) {
    // The same instance is equal at once; otherwise all four fields must match, strings compared
    // null-safely.
    if (this != other) {
      if (other instanceof AuthorStoryEntity) {
        AuthorStoryEntity it = (AuthorStoryEntity) other;
        if (this.rowId == it.rowId && Intrinsics.areEqual(this.username, it.username)
            && Intrinsics.areEqual(this.profilePicUrl, it.profilePicUrl) && this.isVerified == it.isVerified) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Expands to 31*(31*(31*h(rowId) + h(username)) + h(profilePicUrl)) + (isVerified ? 1 : 0),
    // with int overflow wrapping; it uses the same fields as equals(), so equal entities hash
    // alike.
    int result = Long.hashCode(this.rowId) * 31;
    String str = this.username;
    result = 31 * (result + (str != null ? str.hashCode() : 0));
    String str2 = this.profilePicUrl;
    result = 31 * (result + (str2 != null ? str2.hashCode() : 0));
    boolean flag = this.isVerified;
    result = result + (flag ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return new StringBuilder("DatabaseAuthorStoryItem(id=").append(this.rowId).append(", username=").append(this.username).append(", profilePicUrl=").append(this.profilePicUrl).append(", isVerified=").append(this.isVerified).append(")").toString();
  }
}
