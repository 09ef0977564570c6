package app.home.post.filter;

import com.aromaticnectarineapps.instagramsaver.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.AuthorFilterBinder;
import unnamed.ChipClick;

/**
 * from AuthorFilterSection
 */
public final class AuthorAllChip extends Lambda<Unit> implements Function1<r0.d.a.a.i, Unit> {

    public final AuthorFilterSection section;

    public AuthorAllChip(AuthorFilterSection authorFilterSection) {
        super(1);
        section = authorFilterSection;
    }

    /**
     * The "all authors" chip uses the shared chip layout. Binder tag 1 and click tag 2 are used by
     * no other chip.
     */
    @Override
    public Unit invoke(r0.d.a.a.i chipBuilder) {
        Intrinsics.checkNotNullParameter(chipBuilder, "$receiver");
        chipBuilder.c = R.layout.view_home_filter_chip;
        chipBuilder.d(new AuthorFilterBinder(1, this));
        chipBuilder.c(new ChipClick(2, this));
        return Unit.INSTANCE;
    }
}
