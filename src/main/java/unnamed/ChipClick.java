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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback of a filter popup item, chosen by kind. Kinds 1 to 9 are the post menus: 1 one author,
 * 2 all authors, 3 to 6 the date orders, 7 and 8 open the author and date menus, 9 clears the
 * filters.
 */
public final class ChipClick extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object holder;

    public ChipClick(int kind, Object holder) {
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
                ChipMenuLauncher.INSTANCE.showAuthorFilterMenu(((MainFilterChipA) holder).section.menu.view,
                        ((MainFilterChipA) holder).section.menu.viewModel);
                break;
            case 8:
                ChipMenuLauncher.INSTANCE.showSortMenu(((MainFilterChipB) holder).section.menu.view,
                        ((MainFilterChipB) holder).section.menu.viewModel);
                break;
            case 9: {
                PostViewModel viewModel = ((MainFilterChipC) holder).section.menu.viewModel;
                viewModel.filterByAuthor(null);
                viewModel.sortPosts("save_desc");
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
