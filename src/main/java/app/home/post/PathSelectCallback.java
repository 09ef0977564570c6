/*
 * Receives the folder chosen in the storage chooser and passes its path to the fragment's view
 * model through saveElementToPath.
 */
package app.home.post;

import com.codekidlabs.storagechooser.StorageChooser;
import com.tallalin.android.mediadownloader.home.post.PostFragment;

public final class PathSelectCallback implements StorageChooser.OnSelectListener {
    public final PostFragment fragment;

    public PathSelectCallback(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelect(String path) {
        PostFragment.getViewModel(fragment).saveElementToPath(path);
    }
}
