/*
 * Holds a RecyclerView, its layout manager and a position, and on run defers the work by posting a
 * DeferredActionRunnable to the view's message queue.
 */
package app.home.story.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DeferredActionRunnable;

public final class ScrollToPositionRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;
    public final int position;

    @Override
    public final void run() {
        // The posted runnable gets this instance and runs later on the view's UI thread.
        recyclerView.post(new DeferredActionRunnable(3, this));
    }

    public ScrollToPositionRunnable(RecyclerView recyclerView, LinearLayoutManager layoutManager, int position) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.position = position;
    }
}
