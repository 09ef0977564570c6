/*
 * Shows a filter popup menu anchored to the tapped view, built from that view's context and the
 * fragment's view model.
 */
package app.home.story.ui;

import android.content.Context;
import android.view.View;

import app.home.story.menu.MainFilterMenuBuilder;
import app.home.story.viewmodel.HomeViewModel;
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu;
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilderKt;
import com.tallalin.android.mediadownloader.home.story.StoryListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StoryListClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final StoryListFragment fragment;

    @Override
    public Unit invoke(View view) {
        // The view model is read on every tap, so the fragment must be able to provide it whenever
        // the view is clicked.
        HomeViewModel homeStoryViewModel = StoryListFragment.getHomeStoryViewModel(fragment);
        Context context = view.getContext();
        // Builds the options popup for the tapped view and shows it anchored there
        MaterialPopupMenu optionsMenu = MaterialPopupMenuBuilderKt.popupMenu(new MainFilterMenuBuilder(context, view, homeStoryViewModel));
        // A new popup is built and shown on each tap; nothing keeps a reference to an earlier one.
        optionsMenu.show(context, view);
        return Unit.INSTANCE;
    }

    public StoryListClickListener(StoryListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
