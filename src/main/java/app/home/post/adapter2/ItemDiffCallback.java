package app.home.post.adapter2;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Determines if an item is the same as or different from another
 * item.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<LongValueSource> {

    @Override
    public boolean areContentsTheSame(LongValueSource oldItem, LongValueSource newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Uses full equals, so for DatabaseItem the two posts are compared.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(LongValueSource oldItem, LongValueSource newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Compares measure only, which for DatabaseItem is the row id.
        return oldItem.measure() == newItem.measure();
    }

}
