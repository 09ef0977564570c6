/*
 * Fills the main filter section of the popup. It titles the section from the configurator's
 * context and adds three custom chips, A, B and C, in that order, each holding this section.
 */
package app.home.post.filter;

import com.aromaticnectarineapps.instagramsaver.R;
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * from MainMenuConfigurator
 */
public final class MainFilterSection extends Lambda<Unit> implements Function1<MaterialPopupMenuBuilder.SectionHolder, Unit> {

    /**
     * Configurator that created this section; the chips reach its context, view and view model
     * through this field.
     */
    public final MainMenuConfigurator menu;

    public MainFilterSection(MainMenuConfigurator mainMenuConfigurator) {
        super(1);
        menu = mainMenuConfigurator;
    }

    @Override
    public Unit invoke(MaterialPopupMenuBuilder.SectionHolder sectionBuilder) {
        Intrinsics.checkNotNullParameter(sectionBuilder, "$receiver");
        sectionBuilder.setTitle(menu.context.getString(R.string.filter_section_main_title));
        sectionBuilder.customItem(new MainFilterChipA(this));
        sectionBuilder.customItem(new MainFilterChipB(this));
        sectionBuilder.customItem(new MainFilterChipC(this));
        return Unit.INSTANCE;
    }
}
