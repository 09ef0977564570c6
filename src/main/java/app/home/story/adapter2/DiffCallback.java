package app.home.story.adapter2;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class DiffCallback extends DiffUtil.ItemCallback<StoryDataItem> {

    // same contents
    @Override
    public boolean areContentsTheSame(StoryDataItem oldItem, StoryDataItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    // same item, compared by id
    @Override
    public boolean areItemsTheSame(StoryDataItem oldItem, StoryDataItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Two rows whose getItemId values match are treated as the same item, even when their
        // contents differ.
        return oldItem.getItemId() == newItem.getItemId();
    }
}
