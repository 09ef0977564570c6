package app.home.story.adapter;

public final class TopTrayDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {

    @Override
    public boolean areContentsTheSame(Object item1, Object item2) {
        TopTrayItem oldItem = (TopTrayItem) item1;
        TopTrayItem newItem = (TopTrayItem) item2;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Whole-item comparison, which for TopTrayItem depends only on element.
        return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Object item1, Object item2) {
        TopTrayItem oldItem = (TopTrayItem) item1;
        TopTrayItem newItem = (TopTrayItem) item2;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Matches items by elementId alone, so two trays with the same seen ranked position count
        // as the same item.
        return oldItem.elementId == newItem.elementId;
    }
}
