/*
 * Keeps displayedStories in step with the stories live query. For each non-null list it marks the
 * first load, copies the list in once, and then reapplies the selected author and the sort order.
 * Ad setup runs on every call.
 */
package app.home.story.viewmodel;

import java.util.List;
import java.util.Objects;

import app.story.db.StoryEntity;

import androidx.lifecycle.Observer;

/**
 * Refreshes the displayed stories whenever the stored stories change.
 */
public final class StoryListObserver<T> implements Observer {
    public final HomeViewModel viewModel;

    @Override
    public void onChanged(Object change) {
        if (change != null) {
            HomeViewModel model = viewModel;
            // The flag is set on the first non-null list only.
            if (!model.initialLoadDone) {
                model.initialLoadDone = true;
                List<StoryEntity> stories = model.stories.getValue();
                if (stories != null) {
                    for (StoryEntity story : stories) {
                        Objects.equals(story.displayUrl, "");
                    }
                }
            }

            // needsRefresh starts true, so only the first list is copied directly.
            // setSelectedAuthor below rebuilds the list either way.
            if (model.needsRefresh) {
                model.displayedStories.setValue(model.stories.getValue());
                model.needsRefresh = false;
            }

            model.setSelectedAuthor(model.selectedAuthorData.getValue());
            // currentFilterOrder must be non-null here because applySortOrder switches on it; the
            // constructor sets save_desc. setSelectedAuthor has already sorted once with the same
            // order.
            model.applySortOrder(model.currentFilterOrder.getValue());
        }
        // This sits outside the null check, so it runs on every emission, including null ones.
        viewModel.adsManager.initAds();
    }

    public StoryListObserver(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
