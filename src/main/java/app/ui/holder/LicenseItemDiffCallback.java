package app.ui.holder;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for the license list: matching ids mean the same row, full equality means unchanged
 * content.
 */
public final class LicenseItemDiffCallback extends DiffUtil.ItemCallback<LicenseItem> {
    @Override
    public boolean areContentsTheSame(LicenseItem obj, LicenseItem obj2) {
        LicenseItem licenseItem = (LicenseItem) obj;
        LicenseItem licenseItem2 = (LicenseItem) obj2;
        Intrinsics.checkNotNullParameter(licenseItem, "oldItem");
        Intrinsics.checkNotNullParameter(licenseItem2, "newItem");
        // Compares all four strings plus the id, so any text change rebinds the row.
        return Intrinsics.areEqual(licenseItem, licenseItem2);
    }

    @Override
    public boolean areItemsTheSame(LicenseItem obj, LicenseItem obj2) {
        LicenseItem licenseItem = (LicenseItem) obj;
        LicenseItem licenseItem2 = (LicenseItem) obj2;
        Intrinsics.checkNotNullParameter(licenseItem, "oldItem");
        Intrinsics.checkNotNullParameter(licenseItem2, "newItem");
        // The id alone marks the same row, so ids must be unique in one list.
        return licenseItem.id == licenseItem2.id;
    }
}
