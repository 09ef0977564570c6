/*
 * Fills the date filter section with a localized title and four fixed plain entries: save date
 * descending and ascending, then post date descending and ascending. Each entry builder keeps this
 * section, and through it the menu builder's view model.
 */
package app.home.story.menu;

import com.aromaticnectarineapps.instagramsaver.R;

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DateFilterSectionBuilder extends Lambda<Unit> implements Function1<MaterialPopupMenuBuilder.SectionHolder, Unit> {
    public final DateFilterMenuBuilder menuBuilder;

    @Override
    public Unit invoke(MaterialPopupMenuBuilder.SectionHolder section) {
        // The title string is resolved through the menu builder's context, the same context the
        // popup is shown with.
        section.setTitle(menuBuilder.context.getString(R.string.filter_by_date_full));
        // The entries appear in the order added here. Date entries are added with item(), while chip
        // sections use customItem().
        section.item(new SaveDescendingItemBuilder(this));
        // Every entry gets this section, which is how its click callback can reach the view model.
        section.item(new SaveAscendingItemBuilder(this));
        section.item(new PostDescendingItemBuilder(this));
        section.item(new PostAscendingItemBuilder(this));
        return Unit.INSTANCE;
    }

    public DateFilterSectionBuilder(DateFilterMenuBuilder menuBuilder) {
        super(1);
        this.menuBuilder = menuBuilder;
    }
}
