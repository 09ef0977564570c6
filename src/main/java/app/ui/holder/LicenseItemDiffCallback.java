package app.ui.holder;

import q0.y.b.a0;

import t0.x.c.k;

/**
 * Diff rules for the license list: matching ids mean the same row, full equality means unchanged
 * content.
 */
public final class LicenseItemDiffCallback extends a0 {
    @Override
    public boolean a(Object obj, Object obj2) {
        LicenseItem licenseItem = (LicenseItem) obj;
        LicenseItem licenseItem2 = (LicenseItem) obj2;
        k.e(licenseItem, "oldItem");
        k.e(licenseItem2, "newItem");
        // Compares all four strings plus the id, so any text change rebinds the row.
        return k.a(licenseItem, licenseItem2);
    }

    @Override
    public boolean b(Object obj, Object obj2) {
        LicenseItem licenseItem = (LicenseItem) obj;
        LicenseItem licenseItem2 = (LicenseItem) obj2;
        k.e(licenseItem, "oldItem");
        k.e(licenseItem2, "newItem");
        // The id alone marks the same row, so ids must be unique in one list.
        return licenseItem.id == licenseItem2.id;
    }
}
