/*
 * Holds a fragment and a message; run() posts a FragmentRefreshTask wrapping this runnable onto
 * the fragment binding's root layout, deferring it to that view's queue.
 */
package app.home;

import com.tallalin.android.mediadownloader.home.HomeParentFragment;

public final class HomeRunnable implements Runnable {
    public final String message;
    public final HomeParentFragment fragment;

    public HomeRunnable(HomeParentFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final void run() {
        this.fragment.getBinding().rootLayout.post(new FragmentRefreshTask(this));
    }
}
