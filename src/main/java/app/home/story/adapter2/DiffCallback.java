package app.home.story.adapter2;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class DiffCallback extends DiffUtil.ItemCallback {

    // same contents
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        TickSource pOldItem = (TickSource) oldItem;
        TickSource pNewItem = (TickSource) newItem;
        Intrinsics.checkNotNullParameter(pOldItem, "oldItem");
        Intrinsics.checkNotNullParameter(pNewItem, "newItem");
        return Intrinsics.areEqual(pOldItem, pNewItem);
    }

    // same item, compared by id
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        TickSource pOldItem = (TickSource) oldItem;
        TickSource pNewItem = (TickSource) newItem;
        Intrinsics.checkNotNullParameter(pOldItem, "oldItem");
        Intrinsics.checkNotNullParameter(pNewItem, "newItem");
        // Two rows whose getMillis values match are treated as the same item, even when their
        // contents differ.
        return pOldItem.getMillis() == pNewItem.getMillis();
    }
}
