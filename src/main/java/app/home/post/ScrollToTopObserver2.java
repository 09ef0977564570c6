/*
 * Watches a RecyclerView adapter and scrolls the list back to the top each time items are
 * inserted. Other kinds of change are not handled here.
 */
package app.home.post;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTopObserver2 extends RecyclerView.AdapterDataObserver {
    public final RecyclerView recyclerView;

    public ScrollToTopObserver2(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onItemRangeInserted(int start, int count) {
        // Both arguments are ignored; it always scrolls to 0.
        recyclerView.scrollToPosition(0);
    }
}
