/*
 * Opens a storage chooser in the fragment's activity and routes the chosen folder to the view
 * model through StoryPathCallback.
 */
package app.home.story.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.aromaticnectarineapps.instagramsaver.R;
import com.codekidlabs.storagechooser.StorageChooser;
import com.codekidlabs.storagechooser.models.Config;
import com.tallalin.android.mediadownloader.home.story.StoryFragment;

public final class FilePickerRunnable implements Runnable {
    public final StoryFragment fragment;

    @Override
    public final void run() {
        Config options = new Config();
        // requireActivity throws IllegalStateException if the fragment is not attached, so run
        // must happen while it is.
        FragmentActivity parentActivity = fragment.requireActivity();
        Activity activity = fragment.requireActivity();
        options.setFragmentManager(activity.getFragmentManager());
        options.setShowMemoryBar(true);
        options.setAllowCustomPath(true);
        options.setMemorybarHeight(2.0F);
        options.setSecondaryAction("dir");
        options.setScheme(parentActivity.getResources().getIntArray(R.array.default_light));
        new StorageChooser(parentActivity, options).show();
        // The listener is a static field, so each run replaces whatever callback was set before;
        // it is set after show because a selection only comes later from the user.
        StorageChooser.onSelectListener = new StoryPathCallback(this);
    }

    public FilePickerRunnable(StoryFragment fragment) {
        this.fragment = fragment;
    }
}
