/*
 * Configures the author chip of the main filter section. It uses the shared chip layout, and its
 * bind and click callbacks both receive this builder.
 */
package app.home.story.menu;

import com.aromaticnectarineapps.instagramsaver.R;

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.AuthorFilterBinder;
import unnamed.ChipClick;

public final class MainFilterAuthorChipBuilder extends Lambda<Unit> implements Function1<MaterialPopupMenuBuilder.CustomItemHolder, Unit> {
    /**
     * Link back to the main section builder, whose menuBuilder field holds the context, anchor
     * view and view model.
     */
    public final MainFilterSectionBuilder section;

    @Override
    public Unit invoke(MaterialPopupMenuBuilder.CustomItemHolder item) {
        item.setLayoutResId(R.layout.view_home_filter_chip);
        item.setViewBoundCallback(new AuthorFilterBinder(7, this));
        item.setCallback(new ChipClick(16, this));
        return Unit.INSTANCE;
    }

    public MainFilterAuthorChipBuilder(MainFilterSectionBuilder section) {
        // The 1 is the arity Kotlin's Lambda records for a one-argument function.
        super(1);
        this.section = section;
    }
}
