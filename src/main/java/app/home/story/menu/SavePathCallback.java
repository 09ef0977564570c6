/*
 * Forwards the folder chosen in a StorageChooser dialog to the context menu's view model, which
 * saves its last story there.
 */
package app.home.story.menu;

import com.codekidlabs.storagechooser.StorageChooser;
import com.tallalin.android.mediadownloader.home.story.views.CustomContextMenuStory;

public final class SavePathCallback implements StorageChooser.OnSelectListener {
    public final CustomContextMenuStory contextMenu;

    @Override
    public final void onSelect(String path) {
        // This relies on setLastItem having been called first, because the save uses the view
        // model's lastItem.
        contextMenu.homeViewModel.saveLastStoryToPath(path);
    }

    public SavePathCallback(CustomContextMenuStory contextMenu) {
        this.contextMenu = contextMenu;
    }
}
