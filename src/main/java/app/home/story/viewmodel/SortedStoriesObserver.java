/*
 * HomeViewModel registers this as the mediator observer for rawFilterItems. Each non-null change
 * produces a new sorted list in filterItems.
 */
package app.home.story.viewmodel;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

import unnamed.SortComparator;

/**
 * Re-sorts the filter items whenever the raw filter items change.
 */
public final class SortedStoriesObserver<T> implements Observer {
    public final HomeViewModel viewModel;

    @Override
    public void onChanged(Object change) {
        // A null value is ignored, so filterItems keeps its last sorted list.
        if (change != null) {
            HomeViewModel model = viewModel;
            MutableLiveData filterItems = model.filterItems;
            // Reads the source's current value instead of the argument. When the call comes from
            // rawFilterItems, the two are the same list.
            List list = model.rawFilterItems.getValue();
            // sortedWith returns a new list, so rawFilterItems keeps its original order.
            filterItems.setValue(list != null ? CollectionsKt.sortedWith(list, new SortComparator<>(4)) : null);
        }
    }

    public SortedStoriesObserver(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
