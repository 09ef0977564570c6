/*
 * Diff rules for the license list. Two items are the same row when their ids match, and that row
 * is unchanged when LicenseItem.equals holds across all fields, including the id.
 */
package app.ui.holder;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class LicenseItemDiffCallback extends DiffUtil.ItemCallback<LicenseItem> {
    @Override
    public boolean areContentsTheSame(LicenseItem oldItem, LicenseItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(LicenseItem oldItem, LicenseItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.id == newItem.id;
    }
}
