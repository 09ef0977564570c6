/*
 * Opens the two filter popups, anchored to a view. Each method takes the view's context and wraps
 * it with the view model in a configurator. The popupMenu builder turns that configurator into a
 * MaterialPopupMenu, which is then shown at the view.
 */
package app.home.post.filter;

import android.content.Context;
import android.view.View;
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilderKt;
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu;

import app.home.post.listeners.PostViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ChipMenuLauncher {

    /**
     * Single shared instance; the class keeps no state between calls.
     */
    public final static ChipMenuLauncher INSTANCE = new ChipMenuLauncher();

    public final void showAuthorFilterMenu(View view, PostViewModel postViewModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(postViewModel, "homeViewModel");
        Context context = view.getContext();
        MaterialPopupMenu menu = MaterialPopupMenuBuilderKt.popupMenu(new AuthorMenuConfigurator(context, postViewModel));
        Intrinsics.checkNotNullExpressionValue(context, "context");
        menu.show(context, view);
    }

    public final void showSortMenu(View view, PostViewModel postViewModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(postViewModel, "homeViewModel");
        Context context = view.getContext();
        // The sort popup uses DateMenuConfigurator, so it lists the four date order options.
        MaterialPopupMenu menu = MaterialPopupMenuBuilderKt.popupMenu(new DateMenuConfigurator(context, postViewModel));
        Intrinsics.checkNotNullExpressionValue(context, "context");
        menu.show(context, view);
    }
}
