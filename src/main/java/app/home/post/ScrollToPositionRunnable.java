/*
 * Runnable that, when run, posts a DeferredActionRunnable wrapping itself onto the RecyclerView's
 * message queue, so that work happens on the UI thread after the current pass. It also stores a
 * layout manager and a position alongside.
 */
package app.home.post;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DeferredActionRunnable;

public final class ScrollToPositionRunnable implements Runnable {
    public final LinearLayoutManager layoutManager;
    public final int position;
    public final RecyclerView recyclerView;

    public ScrollToPositionRunnable(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, int position) {
        this.recyclerView = recyclerView;
        this.layoutManager = linearLayoutManager;
        this.position = position;
    }

    @Override
    public final void run() {
        this.recyclerView.post(new DeferredActionRunnable(2, this));
    }
}
