/*
 * Given a FragmentRefreshTask whose host is a HomeRunnable, run() reaches that HomeRunnable's
 * fragment and posts DeferredActionRunnable(0, this) onto its binding's root layout.
 */
package app.home;

import androidx.navigation.fragment.NavHostFragment;

import unnamed.DeferredActionRunnable;

public final class NavigateRunnable implements Runnable {
    public final FragmentRefreshTask parent;
    public final NavHostFragment navHost;

    public NavigateRunnable(FragmentRefreshTask fragmentRefreshTask, NavHostFragment navHostFragment) {
        this.parent = fragmentRefreshTask;
        this.navHost = navHostFragment;
    }

    @Override
    public final void run() {
        this.parent.host.fragment.getBinding().rootLayout.post(new DeferredActionRunnable(0, this));
    }
}
