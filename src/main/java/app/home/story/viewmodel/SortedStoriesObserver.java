package app.home.story.viewmodel;

import java.util.List;

import q0.r.t;
import q0.r.u;

import t0.t.n;

import unnamed.SortComparator;

/**
 * Re-sorts the filter items whenever the raw filter items change.
 */
public final class SortedStoriesObserver<T> implements u {
    public final HomeViewModel viewModel;

    /**
     * Re-reads rawFilterItems instead of using the passed value. A null change is ignored, and a
     * null list is passed through as null.
     */
    @Override
    public void d(Object change) {
        if (change != null) {
            HomeViewModel model = viewModel;
            t filterItems = model.filterItems;
            List list = model.rawFilterItems.d();
            filterItems.j(list != null ? n.Q(list, new SortComparator<>(4)) : null);
        }
    }

    public SortedStoriesObserver(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
