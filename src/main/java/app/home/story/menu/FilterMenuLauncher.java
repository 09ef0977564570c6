/*
 * Opens the author or the date filter popup anchored to a given view. Each call builds a new popup
 * from the matching menu builder, so content such as the author list is read fresh every time the
 * menu opens.
 */
package app.home.story.menu;

import android.content.Context;
import android.view.View;

import app.home.story.viewmodel.HomeViewModel;

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu;
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilderKt;

public final class FilterMenuLauncher {
    /**
     * Shared instance. The class keeps no fields, so one object serves every caller.
     */
    public static final FilterMenuLauncher instance = new FilterMenuLauncher();

    public final void showAuthorFilterMenu(final View view, HomeViewModel homeViewModel) {
        // The view's own context supplies the menu strings and also shows the popup.
        Context context = view.getContext();
        MaterialPopupMenu popupMenu = MaterialPopupMenuBuilderKt.popupMenu(new AuthorFilterMenuBuilder(context, homeViewModel));
        popupMenu.show(context, view);
    }

    public final void showDateFilterMenu(final View view, final HomeViewModel homeViewModel) {
        Context context = view.getContext();
        // Same flow as the author menu; only the menu builder differs.
        MaterialPopupMenu popupMenu = MaterialPopupMenuBuilderKt.popupMenu(new DateFilterMenuBuilder(context, homeViewModel));
        popupMenu.show(context, view);
    }
}
