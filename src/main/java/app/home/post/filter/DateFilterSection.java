package app.home.post.filter;

import com.aromaticnectarineapps.instagramsaver.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * from DateMenuConfigurator
 */
public final class DateFilterSection extends Lambda<Unit> implements Function1<r0.d.a.a.k, Unit> {

    public final DateMenuConfigurator menu;

    public DateFilterSection(DateMenuConfigurator dateMenuConfigurator) {
        super(1);
        menu = dateMenuConfigurator;
    }

    /**
     * The four date options are added in a fixed order: save descending, save ascending, post
     * descending, post ascending. The title comes from filter_by_date_full.
     */
    @Override
    public Unit invoke(r0.d.a.a.k sectionBuilder) {
        Intrinsics.checkNotNullParameter(sectionBuilder, "$receiver");
        sectionBuilder.a_3 = menu.context.getString(R.string.filter_by_date_full);
        sectionBuilder.b(new SaveDescendingOption(this));
        sectionBuilder.b(new SaveAscendingOption(this));
        sectionBuilder.b(new PostDescendingOption(this));
        sectionBuilder.b(new PostAscendingOption(this));
        return Unit.INSTANCE;
    }
}
