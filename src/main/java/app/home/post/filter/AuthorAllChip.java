/*
 * Configures one custom popup item, the leading chip of the author filter section: it gives the
 * item holder the shared chip layout, then a view-bound callback and a click callback, and both
 * callbacks receive this object.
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
 * from AuthorFilterSection
 */
public final class AuthorAllChip extends Lambda<Unit> implements Function1<MaterialPopupMenuBuilder.CustomItemHolder, Unit> {

    /**
     * Owning section, kept so that the callbacks given this object can reach it and, through its
     * menu field, the context and view model.
     */
    public final AuthorFilterSection section;

    public AuthorAllChip(AuthorFilterSection authorFilterSection) {
        super(1);
        section = authorFilterSection;
    }

    @Override
    public Unit invoke(MaterialPopupMenuBuilder.CustomItemHolder chipBuilder) {
        Intrinsics.checkNotNullParameter(chipBuilder, "$receiver");
        chipBuilder.setLayoutResId(R.layout.view_home_filter_chip);
        chipBuilder.setViewBoundCallback(new AuthorFilterBinder(1, this));
        chipBuilder.setCallback(new ChipClick(2, this));
        return Unit.INSTANCE;
    }
}
