/*
 * Configures the first chip of the author filter section. It uses the shared chip layout, and both
 * its bind callback and its click callback receive this builder.
 */
package app.home.story.menu;

import com.aromaticnectarineapps.instagramsaver.R;

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.AuthorFilterBinder;
import unnamed.ChipClick;

public final class AllAuthorsChipBuilder extends Lambda<Unit> implements Function1<MaterialPopupMenuBuilder.CustomItemHolder, Unit> {
    /**
     * Link back to the section builder, whose menuBuilder field holds the context and the view
     * model.
     */
    public final AuthorFilterSectionBuilder section;

    @Override
    public Unit invoke(MaterialPopupMenuBuilder.CustomItemHolder item) {
        item.setLayoutResId(R.layout.view_home_filter_chip);
        item.setViewBoundCallback(new AuthorFilterBinder(6, this));
        item.setCallback(new ChipClick(11, this));
        return Unit.INSTANCE;
    }

    public AllAuthorsChipBuilder(AuthorFilterSectionBuilder section) {
        // The 1 handed to Kotlin's Lambda is the arity of this one-argument function.
        super(1);
        this.section = section;
    }
}
