package app.home.post;

import androidx.lifecycle.LiveData;

// forwards a single update, then unregisters itself
public final class RemovingObserver implements q0.r.u {
    public final LiveData liveData;

    public final q0.r.u observer;

    public RemovingObserver(LiveData liveData, q0.r.u observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public void d(Object o) {
        observer.d(o);
        // Removed only after forwarding, so the wrapped observer sees exactly one update.
        liveData.i(this);
    }
}
