package app.home.post;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTopObserver2 extends RecyclerView.g {
    public final RecyclerView recyclerView;

    public ScrollToTopObserver2(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void d(int start, int count) {
        // Both arguments are ignored; n0 is always called with 0.
        recyclerView.n0(0);
    }
}
