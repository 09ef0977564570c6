package app.ui.holder;

import kotlin.jvm.internal.Intrinsics;

public final class LicenseItem {
    /**
     * This field is not final: LoadLicensesCoroutine overwrites it with the item's list position
     * after construction, and LicenseItemDiffCallback matches rows by it. Because hashCode uses
     * this field, changing it alters the hash of an item already stored in a hashed collection.
     */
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
        // Identity short-circuits to true. Otherwise all four strings and the id must match, and
        // Intrinsics.areEqual treats two nulls as equal.
        if (this != obj) {
            return (obj instanceof LicenseItem) && Intrinsics.areEqual(this.projectTitle, ((LicenseItem) obj).projectTitle) && Intrinsics.areEqual(this.projectLink, ((LicenseItem) obj).projectLink) && Intrinsics.areEqual(this.copyrightYearText, ((LicenseItem) obj).copyrightYearText) && Intrinsics.areEqual(this.copyrightTypeLink, ((LicenseItem) obj).copyrightTypeLink) && this.id == ((LicenseItem) obj).id;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String projectTitle = this.projectTitle;
        int typeHash = 0;
        // This builds a 31-multiplier hash over the strings in declaration order, with a null
        // string counting as 0. The id is added last without a multiplier, so items differing only
        // in id have hashes that differ by exactly that id difference, modulo int wraparound.
        int hash = (projectTitle != null ? projectTitle.hashCode() : 0) * 31;
        String projectLink = this.projectLink;
        int hash2 = (hash + (projectLink != null ? projectLink.hashCode() : 0)) * 31;
        String copyrightYearText = this.copyrightYearText;
        int hash3 = (hash2 + (copyrightYearText != null ? copyrightYearText.hashCode() : 0)) * 31;
        String copyrightTypeLink = this.copyrightTypeLink;
        if (copyrightTypeLink != null) {
            typeHash = copyrightTypeLink.hashCode();
        }
        return ((hash3 + typeHash) * 31) + this.id;
    }

    @Override
    public String toString() {
        return new StringBuilder("LicenseItem(projectTitle=").append(this.projectTitle).append(", projectLink=").append(this.projectLink).append(", copyrightYearText=").append(this.copyrightYearText).append(", copyrightTypeLink=").append(this.copyrightTypeLink).append(", id=").append(this.id).append(")").toString();
    }
}
