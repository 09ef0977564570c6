package app.home.post.filter;

import com.aromaticnectarineapps.instagramsaver.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * from MainMenuConfigurator
 */
public final class MainFilterSection extends Lambda<Unit> implements Function1<r0.d.a.a.k, Unit> {

    public final MainMenuConfigurator menu;

    public MainFilterSection(MainMenuConfigurator mainMenuConfigurator) {
        super(1);
        menu = mainMenuConfigurator;
    }

    /**
     * The title comes from filter_section_main_title. Chips A, B and C are added in that order,
     * each tied back to this section.
     */
    @Override
    public Unit invoke(r0.d.a.a.k sectionBuilder) {
        Intrinsics.checkNotNullParameter(sectionBuilder, "$receiver");
        sectionBuilder.a_3 = menu.context.getString(R.string.filter_section_main_title);
        sectionBuilder.a(new MainFilterChipA(this));
        sectionBuilder.a(new MainFilterChipB(this));
        sectionBuilder.a(new MainFilterChipC(this));
        return Unit.INSTANCE;
    }
}
