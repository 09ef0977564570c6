/*
 * Scrolls the list back to the top after any insert, but only when built with position -1.
 */
package app.home.story.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {
    public final int position;
    public final RecyclerView recyclerView;

    public ScrollToTopObserver(int position, RecyclerView recyclerView) {
        super();
        this.position = position;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // Where the insert lands does not matter: with position -1, three items added at index 10
        // still jump to index 0.
        if (position == -1) {
            recyclerView.scrollToPosition(0);
        }
    }
}
