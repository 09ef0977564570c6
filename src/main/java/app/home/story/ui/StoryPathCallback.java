/*
 * Receives the folder chosen in the storage chooser and passes it to the view model's
 * saveLastStoryToPath.
 */
package app.home.story.ui;

import app.home.story.viewmodel.HomeViewModel;
import com.codekidlabs.storagechooser.StorageChooser;
import com.tallalin.android.mediadownloader.home.story.StoryFragment;

public final class StoryPathCallback implements StorageChooser.OnSelectListener {
    public final FilePickerRunnable owner;

    @Override
    public final void onSelect(String path) {
        // The view model is fetched from the owner's fragment at selection time, not when the
        // chooser opened.
        HomeViewModel homeStoryViewModel = StoryFragment.getHomeStoryViewModel(owner.fragment);
        homeStoryViewModel.saveLastStoryToPath(path);
    }

    public StoryPathCallback(FilePickerRunnable owner) {
        this.owner = owner;
    }
}
