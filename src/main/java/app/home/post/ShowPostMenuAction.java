/*
 * A callback that takes a view and opens a popup menu anchored to it. A MainMenuConfigurator is
 * built from the view's context, the view itself and the grid fragment's view model. popupMenu
 * applies that configuration to build a MaterialPopupMenu, which is then shown at the view.
 */
package app.home.post;

import android.content.Context;
import android.view.View;

import app.home.post.filter.MainMenuConfigurator;
import app.home.post.listeners.PostViewModel;
import com.tallalin.android.mediadownloader.home.post.PostGridFragment;

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu;
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowPostMenuAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final PostGridFragment fragment;

    public ShowPostMenuAction(PostGridFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PostViewModel viewModel = fragment.homePostViewModel;
        // homePostViewModel is late-initialized. When it is still null, no menu is built and an
        // uninitialized-property exception is thrown instead.
        if (viewModel != null) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(viewModel, "homeViewModel");
            final Context context = view.getContext();
            // The configurator keeps the view model, so the menu items act on the same model the
            // grid uses.
            MainMenuConfigurator menuConfig = new MainMenuConfigurator(context, view, viewModel);
            MaterialPopupMenu popupMenu = MaterialPopupMenuBuilderKt.popupMenu(menuConfig);
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // show needs both the context and the anchor view, and the popup is placed relative to
            // that view.
            popupMenu.show(context, view);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("homePostViewModel");
        throw null;
    }
}
