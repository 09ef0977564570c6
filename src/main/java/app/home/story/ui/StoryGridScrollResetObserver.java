package app.home.story.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class StoryGridScrollResetObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerView $binding;

    public StoryGridScrollResetObserver(RecyclerView recyclerView) {
        this.$binding = recyclerView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // Any insertion, at any position or count, jumps the list back to the first item.
        this.$binding.scrollToPosition(0);
    }
}
