/*
 * Fills the date sort section of the popup. It sets the title from the menu's context and adds
 * four plain items, each an option object that holds this section.
 */
package app.home.post.filter;

import com.aromaticnectarineapps.instagramsaver.R;
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * from DateMenuConfigurator
 */
public final class DateFilterSection extends Lambda<Unit> implements Function1<MaterialPopupMenuBuilder.SectionHolder, Unit> {

    public final DateMenuConfigurator menu;

    public DateFilterSection(DateMenuConfigurator dateMenuConfigurator) {
        super(1);
        menu = dateMenuConfigurator;
    }

    @Override
    public Unit invoke(MaterialPopupMenuBuilder.SectionHolder sectionBuilder) {
        Intrinsics.checkNotNullParameter(sectionBuilder, "$receiver");
        sectionBuilder.setTitle(menu.context.getString(R.string.filter_by_date_full));
        // Items appear in the order they are added: the two save options first, then the two post
        // options, with descending before ascending in each pair.
        sectionBuilder.item(new SaveDescendingOption(this));
        sectionBuilder.item(new SaveAscendingOption(this));
        sectionBuilder.item(new PostDescendingOption(this));
        sectionBuilder.item(new PostAscendingOption(this));
        return Unit.INSTANCE;
    }
}
