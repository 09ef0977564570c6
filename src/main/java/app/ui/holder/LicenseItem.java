package app.ui.holder;

import kotlin.jvm.internal.Intrinsics;

/**
 * One license entry. The id is mutable so the loader can assign list positions after construction.
 */
public final class LicenseItem {
    public int id;
    public final String projectTitle;
    public final String projectLink;
    public final String copyrightYearText;
    public final String copyrightTypeLink;

    public LicenseItem(String projectTitle, String projectLink, String copyrightYearText, String copyrightTypeLink, int id, int defaults) {
        Intrinsics.checkNotNullParameter(projectTitle, "projectTitle");
        Intrinsics.checkNotNullParameter(projectLink, "projectLink");
        Intrinsics.checkNotNullParameter(copyrightYearText, "copyrightYearText");
        Intrinsics.checkNotNullParameter(copyrightTypeLink, "copyrightTypeLink");
        // bit 16 of the defaults mask selects the default id of -1
        int resolvedId = (defaults & 16) != 0 ? -1 : id;
        this.projectTitle = projectTitle;
        this.projectLink = projectLink;
        this.copyrightYearText = copyrightYearText;
        this.copyrightTypeLink = copyrightTypeLink;
        this.id = resolvedId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // The id counts toward equality, so two entries with the same strings but different
            // positions are unequal.
            return (obj instanceof LicenseItem) && Intrinsics.areEqual(this.projectTitle, ((LicenseItem) obj).projectTitle) && Intrinsics.areEqual(this.projectLink, ((LicenseItem) obj).projectLink) && Intrinsics.areEqual(this.copyrightYearText, ((LicenseItem) obj).copyrightYearText) && Intrinsics.areEqual(this.copyrightTypeLink, ((LicenseItem) obj).copyrightTypeLink) && this.id == ((LicenseItem) obj).id;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.projectTitle;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.projectLink;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.copyrightYearText;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.copyrightTypeLink;
        if (str4 != null) {
            i = str4.hashCode();
        }
        // Uses the same fields as equals, each multiplied in by 31, so equal entries always hash
        // alike.
        return ((hashCode3 + i) * 31) + this.id;
    }

    @Override
    public String toString() {
        return new StringBuilder("LicenseItem(projectTitle=").append(this.projectTitle).append(", projectLink=").append(this.projectLink).append(", copyrightYearText=").append(this.copyrightYearText).append(", copyrightTypeLink=").append(this.copyrightTypeLink).append(", id=").append(this.id).append(")").toString();
    }
}
