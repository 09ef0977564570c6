/*
 * Configures the popup chip for a single author. It uses the same chip layout as the leading chip,
 * but gives its view-bound and click callbacks different numeric tags. Both callbacks receive this
 * object, and with it the author it carries.
 */
package app.home.post.filter;

import com.aromaticnectarineapps.instagramsaver.R;
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder;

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
public final class AuthorItemChip extends Lambda<Unit> implements Function1<MaterialPopupMenuBuilder.CustomItemHolder, Unit> {

    /**
     * Author this chip represents; AuthorFilterSection creates one chip for each element of the
     * authors list.
     */
    public final AuthorPostItem author;
    public final AuthorFilterSection section;

    public AuthorItemChip(AuthorPostItem authorPostItem, AuthorFilterSection authorFilterSection, MaterialPopupMenuBuilder.SectionHolder sectionBuilder) {
        super(1);
        author = authorPostItem;
        section = authorFilterSection;
    }

    @Override
    public Unit invoke(MaterialPopupMenuBuilder.CustomItemHolder chipBuilder) {
        // Throws before any configuration if the library passes a null holder.
        Intrinsics.checkNotNullParameter(chipBuilder, "$receiver");
        chipBuilder.setLayoutResId(R.layout.view_home_filter_chip);
        chipBuilder.setViewBoundCallback(new AuthorFilterBinder(0, this));
        chipBuilder.setCallback(new ChipClick(1, this));
        return Unit.INSTANCE;
    }
}
