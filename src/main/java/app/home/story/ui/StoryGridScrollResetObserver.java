/*
 * Scrolls the watched RecyclerView back to position 0 whenever the adapter reports an insertion,
 * wherever the inserted range falls; removals, moves and content changes keep
 * AdapterDataObserver's empty defaults.
 */
package app.home.story.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class StoryGridScrollResetObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerView recyclerView;

    public StoryGridScrollResetObserver(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public void onItemRangeInserted(int positionStart, int itemCount) {
        this.recyclerView.scrollToPosition(0);
    }
}
