/*
 * Wraps another observer for the given LiveData. The wrapped observer receives the value that
 * triggered this call before removal takes place.
 */
package app.home.post;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

// forwards a single update, then unregisters itself
public final class RemovingObserver implements Observer<Object> {
    public final LiveData liveData;

    public final Observer observer;

    public RemovingObserver(LiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object o) {
        observer.onChanged(o);
        // Removal comes after forwarding, so an exception in the wrapped observer leaves this
        // wrapper registered.
        liveData.removeObserver(this);
    }
}
