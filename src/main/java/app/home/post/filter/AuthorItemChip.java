package app.home.post.filter;

import com.aromaticnectarineapps.instagramsaver.R;

import app.home.authorposts.AuthorPostItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.AuthorFilterBinder;
import unnamed.ChipClick;

/**
 * from AuthorFilterSection
 */
public final class AuthorItemChip extends Lambda<Unit> implements Function1<r0.d.a.a.i, Unit> {

    /**
     * One author chip per AuthorPostItem. It holds that author and the section that created it.
     */
    public final AuthorPostItem author;
    public final AuthorFilterSection section;

    public AuthorItemChip(AuthorPostItem authorPostItem, AuthorFilterSection authorFilterSection, r0.d.a.a.k sectionBuilder) {
        super(1);
        author = authorPostItem;
        section = authorFilterSection;
    }

    /**
     * Uses the same chip layout as every other filter chip. Binder tag 0 and click tag 1 are used
     * by no other chip.
     */
    @Override
    public Unit invoke(r0.d.a.a.i chipBuilder) {
        Intrinsics.checkNotNullParameter(chipBuilder, "$receiver");
        chipBuilder.c = R.layout.view_home_filter_chip;
        chipBuilder.d(new AuthorFilterBinder(0, this));
        chipBuilder.c(new ChipClick(1, this));
        return Unit.INSTANCE;
    }
}
