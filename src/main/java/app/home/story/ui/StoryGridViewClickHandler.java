/*
 * Opens the story filter popup anchored to the clicked view. It requires the fragment's home view
 * model and passes it, together with the view's context and the view, to MainFilterMenuBuilder to
 * build a MaterialPopupMenu. It then shows that menu at the view.
 */
package app.home.story.ui;

import android.content.Context;
import android.view.View;

import app.home.story.menu.MainFilterMenuBuilder;
import app.home.story.viewmodel.HomeViewModel;
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu;
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilderKt;
import com.tallalin.android.mediadownloader.home.story.StoryGridFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoryGridViewClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final StoryGridFragment fragment;

    public StoryGridViewClickHandler(StoryGridFragment storyGridFragment) {
        super(1);
        this.fragment = storyGridFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        HomeViewModel viewModel = this.fragment.homeStoryViewModel;
        // An unset view model throws UninitializedPropertyAccessException before any menu is built
        // or shown.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeStoryViewModel");
            throw null;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewModel, "storyViewModel");
        Context context = view.getContext();
        // A new menu is built on every click; nothing here keeps a previous instance.
        MaterialPopupMenu popupMenu = MaterialPopupMenuBuilderKt.popupMenu(new MainFilterMenuBuilder(context, view, viewModel));
        Intrinsics.checkNotNullExpressionValue(context, "context");
        popupMenu.show(context, view);
        return Unit.INSTANCE;
    }
}
