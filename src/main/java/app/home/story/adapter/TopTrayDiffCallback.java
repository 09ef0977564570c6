/*
 * Tells DiffUtil how to compare top tray items: identity by elementId, content by TopTrayItem
 * equality, which compares the wrapped Tray.
 */
package app.home.story.adapter;

public final class TopTrayDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<TopTrayItem> {

    @Override
    public boolean areContentsTheSame(TopTrayItem oldItem, TopTrayItem newItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
        return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(TopTrayItem oldItem, TopTrayItem newItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Items with the same ranked position count as the same row; if their trays differ,
        // areContentsTheSame returns false and the row is reported as changed.
        return oldItem.elementId == newItem.elementId;
    }
}
