/*
 * Adapter observer that jumps the list back to its first item whenever items are inserted, but
 * only when built with scrollTarget -1. Any other value makes insertions do nothing here.
 */
package app.home.post;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerView recyclerView;
    public final int scrollTarget;

    public ScrollToTopObserver(int scrollTarget, RecyclerView recyclerView) {
        this.scrollTarget = scrollTarget;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        if (this.scrollTarget == -1) {
            this.recyclerView.scrollToPosition(0);
        }
    }
}
