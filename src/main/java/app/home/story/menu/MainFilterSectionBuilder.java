/*
 * Fills the main filter section with a localized title and three chips in this order: author,
 * date, clear. Each chip keeps this section, and through it the menu builder's context, view and
 * view model.
 */
package app.home.story.menu;

import com.aromaticnectarineapps.instagramsaver.R;

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainFilterSectionBuilder extends Lambda<Unit> implements Function1<MaterialPopupMenuBuilder.SectionHolder, Unit> {
    public final MainFilterMenuBuilder menuBuilder;

    @Override
    public Unit invoke(MaterialPopupMenuBuilder.SectionHolder section) {
        // The title string is resolved through the menu builder's context.
        section.setTitle(menuBuilder.context.getString(R.string.filter_section_main_title));
        section.customItem(new MainFilterAuthorChipBuilder(this));
        section.customItem(new MainFilterDateChipBuilder(this));
        // The clear chip is added last, so it sits below the two filter chips.
        section.customItem(new MainFilterClearChipBuilder(this));
        return Unit.INSTANCE;
    }

    public MainFilterSectionBuilder(MainFilterMenuBuilder menuBuilder) {
        super(1);
        this.menuBuilder = menuBuilder;
    }
}
