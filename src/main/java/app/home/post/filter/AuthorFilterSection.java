package app.home.post.filter;

import java.util.List;

import com.aromaticnectarineapps.instagramsaver.R;

import app.home.authorposts.AuthorPostItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * from AuthorMenuConfigurator
 */
public final class AuthorFilterSection extends Lambda<Unit> implements Function1<r0.d.a.a.k, Unit> {

    public final AuthorMenuConfigurator menu;

    public AuthorFilterSection(AuthorMenuConfigurator authorMenuConfigurator) {
        super(1);
        menu = authorMenuConfigurator;
    }

    /**
     * The title comes from filter_by_author_full. The "all" chip always comes first. Then comes
     * one chip per author, in list order.
     */
    @Override
    public Unit invoke(r0.d.a.a.k sectionBuilder) {
        Intrinsics.checkNotNullParameter(sectionBuilder, "$receiver");
        sectionBuilder.a_3 = menu.context.getString(R.string.filter_by_author_full);
        sectionBuilder.a(new AuthorAllChip(this));
        List<AuthorPostItem> list = (List) menu.viewModel.authors.d();
        // A null author list leaves only the "all" chip. The list is read each time the section is
        // built.
        if (list != null) {
            for (AuthorPostItem author : list) {
                sectionBuilder.a(new AuthorItemChip(author, this, sectionBuilder));
            }
        }
        return Unit.INSTANCE;
    }
}
