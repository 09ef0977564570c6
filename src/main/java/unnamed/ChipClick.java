/*
 * Runs one of eighteen filter or sort actions when invoked, picked by the kind given at
 * construction. Each case casts the same holder to the chip or menu-item type its kind expects and
 * reaches a view model through that holder's section. Post-side cases go through section.menu and
 * call filterByAuthor or sortPosts, or open a further menu through ChipMenuLauncher. Story-side
 * cases go through section.menuBuilder and call setSelectedAuthor or applySortOrder, or open a
 * menu through FilterMenuLauncher. Every path returns Unit, so the object can serve as a Kotlin ()
 * -> Unit.
 */
package unnamed;

import app.home.post.filter.AuthorAllChip;
import app.home.post.filter.AuthorItemChip;
import app.home.post.filter.ChipMenuLauncher;
import app.home.post.filter.MainFilterChipA;
import app.home.post.filter.MainFilterChipB;
import app.home.post.filter.MainFilterChipC;
import app.home.post.filter.PostAscendingOption;
import app.home.post.filter.PostDescendingOption;
import app.home.post.filter.SaveAscendingOption;
import app.home.post.filter.SaveDescendingOption;
import app.home.post.listeners.PostViewModel;
import app.home.story.menu.AllAuthorsChipBuilder;
import app.home.story.menu.AuthorChipBuilder;
import app.home.story.menu.FilterMenuLauncher;
import app.home.story.menu.MainFilterAuthorChipBuilder;
import app.home.story.menu.MainFilterDateChipBuilder;
import app.home.story.menu.MainFilterClearChipBuilder;
import app.home.story.menu.PostAscendingItemBuilder;
import app.home.story.menu.PostDescendingItemBuilder;
import app.home.story.menu.SaveAscendingItemBuilder;
import app.home.story.menu.SaveDescendingItemBuilder;
import app.home.story.viewmodel.HomeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback of a filter popup item, chosen by kind. Kinds 1 to 9 are the post menus: 1 one author,
 * 2 all authors, 3 to 6 the date orders, 7 and 8 open the author and date menus, 9 clears the
 * filters. Kinds 10 to 18 are the story menus in the same order; clearing there also reports
 * cleared_filters (clearedFiltersEvent).
 */
public final class ChipClick extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Fixed at construction. A value outside 1 to 18 matches no case, so invoke does nothing and
     * still returns Unit.
     */
    public final int kind;
    /**
     * Typed as Object and cast per case. A holder of the wrong type for its kind fails with
     * ClassCastException only when invoke runs, not when the object is built.
     */
    public final Object holder;

    public ChipClick(int kind, Object holder) {
        // Passes the arity 0 to Kotlin's Lambda, which matches the no-argument Function0 this
        // class implements.
        super(0);
        this.kind = kind;
        this.holder = holder;
    }

    @Override // Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 1:
                ((AuthorItemChip) holder).section.menu.viewModel.filterByAuthor(((AuthorItemChip) holder).author);
                break;
            case 2:
                ((AuthorAllChip) holder).section.menu.viewModel.filterByAuthor(null);
                break;
            case 3:
                ((SaveDescendingOption) holder).section.menu.viewModel.sortPosts("save_desc");
                break;
            case 4:
                ((SaveAscendingOption) holder).section.menu.viewModel.sortPosts("save_asc");
                break;
            case 5:
                ((PostDescendingOption) holder).section.menu.viewModel.sortPosts("post_desc");
                break;
            case 6:
                ((PostAscendingOption) holder).section.menu.viewModel.sortPosts("post_asc");
                break;
            case 7:
                // The new menu is anchored to the section's view and is handed the same view model
                // the item cases use.
                ChipMenuLauncher.INSTANCE.showAuthorFilterMenu(((MainFilterChipA) holder).section.menu.view,
                        ((MainFilterChipA) holder).section.menu.viewModel);
                break;
            case 8:
                ChipMenuLauncher.INSTANCE.showSortMenu(((MainFilterChipB) holder).section.menu.view,
                        ((MainFilterChipB) holder).section.menu.viewModel);
                break;
            case 9: {
                // The view model is read once and then called twice, in order. First the author
                // filter is dropped, then the sort is reset to the key case 3 sets.
                PostViewModel viewModel = ((MainFilterChipC) holder).section.menu.viewModel;
                viewModel.filterByAuthor(null);
                viewModel.sortPosts("save_desc");
                break;
            }
            case 10:
                ((AuthorChipBuilder) holder).section.menuBuilder.viewModel.setSelectedAuthor(((AuthorChipBuilder) holder).author);
                break;
            case 11:
                ((AllAuthorsChipBuilder) holder).section.menuBuilder.viewModel.setSelectedAuthor(null);
                break;
            case 12:
                ((SaveDescendingItemBuilder) holder).section.menuBuilder.viewModel.applySortOrder("save_desc");
                break;
            case 13:
                ((SaveAscendingItemBuilder) holder).section.menuBuilder.viewModel.applySortOrder("save_asc");
                break;
            case 14:
                ((PostDescendingItemBuilder) holder).section.menuBuilder.viewModel.applySortOrder("post_desc");
                break;
            case 15:
                ((PostAscendingItemBuilder) holder).section.menuBuilder.viewModel.applySortOrder("post_asc");
                break;
            case 16:
                // The story menus are opened through FilterMenuLauncher.instance, not through
                // ChipMenuLauncher.INSTANCE as in cases 7 and 8.
                FilterMenuLauncher.instance.showAuthorFilterMenu(((MainFilterAuthorChipBuilder) holder).section.menuBuilder.view,
                        ((MainFilterAuthorChipBuilder) holder).section.menuBuilder.viewModel);
                break;
            case 17:
                FilterMenuLauncher.instance.showDateFilterMenu(((MainFilterDateChipBuilder) holder).section.menuBuilder.view,
                        ((MainFilterDateChipBuilder) holder).section.menuBuilder.viewModel);
                break;
            case 18: {
                // Makes the same two resets as case 9, on the story view model, and then raises
                // the event.
                HomeViewModel viewModel = ((MainFilterClearChipBuilder) holder).section.menuBuilder.viewModel;
                viewModel.setSelectedAuthor(null);
                viewModel.applySortOrder("save_desc");
                // Set only after both resets have been called, so anything reading the event comes
                // after the author and sort were already reset.
                viewModel.clearedFiltersEvent.setValue(true);
                break;
            }
        }
        // Reached by every case and by unknown kinds alike.
        return Unit.INSTANCE;
    }
}
