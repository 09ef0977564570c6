package app.home.post.adapter2;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Determines if an item is the same as or different from another
 * item.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<ListItem> {

    @Override
    public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Uses full equals, so for DatabaseItem the two posts are compared.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Compares id() only, which for DatabaseItem is the row id.
        return oldItem.id() == newItem.id();
    }

}
