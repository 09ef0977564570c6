/*
 * Fills the popup section for filtering by author. It sets the title from the menu's context and
 * adds one leading chip. It then adds one chip for each author held in the view model's authors
 * value, in list order.
 */
package app.home.post.filter;

import java.util.List;

import com.aromaticnectarineapps.instagramsaver.R;
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder;

import app.home.authorposts.AuthorPostItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * from AuthorMenuConfigurator
 */
public final class AuthorFilterSection extends Lambda<Unit> implements Function1<MaterialPopupMenuBuilder.SectionHolder, Unit> {

    public final AuthorMenuConfigurator menu;

    public AuthorFilterSection(AuthorMenuConfigurator authorMenuConfigurator) {
        super(1);
        menu = authorMenuConfigurator;
    }

    @Override
    public Unit invoke(MaterialPopupMenuBuilder.SectionHolder sectionBuilder) {
        Intrinsics.checkNotNullParameter(sectionBuilder, "$receiver");
        sectionBuilder.setTitle(menu.context.getString(R.string.filter_by_author_full));
        sectionBuilder.customItem(new AuthorAllChip(this));
        // Reads the authors value once, while the section is being built. When that value is null
        // the loop is skipped, so the section holds only the title and the leading chip.
        List<AuthorPostItem> list = (List) menu.viewModel.authors.getValue();
        if (list != null) {
            for (AuthorPostItem author : list) {
                sectionBuilder.customItem(new AuthorItemChip(author, this, sectionBuilder));
            }
        }
        return Unit.INSTANCE;
    }
}
