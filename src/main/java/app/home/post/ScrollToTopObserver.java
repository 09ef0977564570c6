package app.home.post;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Acts only when scrollTarget is -1; any other value makes the callback do nothing.
 */
public final class ScrollToTopObserver extends RecyclerView.g {
    public final RecyclerView recyclerView;
    public final int scrollTarget;

    public ScrollToTopObserver(int scrollTarget, RecyclerView recyclerView) {
        this.scrollTarget = scrollTarget;
        this.recyclerView = recyclerView;
    }

    @Override
    public void d(int i, int i2) {
        if (this.scrollTarget == -1) {
            this.recyclerView.n0(0);
        }
    }
}
