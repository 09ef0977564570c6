/*
 * Configures the third of the three custom chips in the main filter section. It sets the shared
 * chip layout, then attaches a view-bound callback and a click callback, each built with its own
 * numeric tag and this object.
 */
package app.home.post.filter;

import com.aromaticnectarineapps.instagramsaver.R;
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.AuthorFilterBinder;
import unnamed.ChipClick;

/**
 * from MainFilterSection
 */
public final class MainFilterChipC extends Lambda<Unit> implements Function1<MaterialPopupMenuBuilder.CustomItemHolder, Unit> {

    /**
     * Owning section; through its menu field the callbacks can reach the context, view and view
     * model.
     */
    public final MainFilterSection section;

    public MainFilterChipC(MainFilterSection mainFilterSection) {
        super(1);
        section = mainFilterSection;
    }

    @Override
    public Unit invoke(MaterialPopupMenuBuilder.CustomItemHolder chipBuilder) {
        Intrinsics.checkNotNullParameter(chipBuilder, "$receiver");
        chipBuilder.setLayoutResId(R.layout.view_home_filter_chip);
        chipBuilder.setViewBoundCallback(new AuthorFilterBinder(4, this));
        chipBuilder.setCallback(new ChipClick(9, this));
        return Unit.INSTANCE;
    }
}
