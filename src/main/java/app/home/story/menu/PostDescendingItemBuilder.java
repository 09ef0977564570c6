/*
 * Configures the post-date descending entry of the date filter section. It is the third entry
 * added and shows a down arrow. Its click callback receives this builder, which leads back to the
 * section.
 */
package app.home.story.menu;

import com.aromaticnectarineapps.instagramsaver.R;

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.ChipClick;

public final class PostDescendingItemBuilder extends Lambda<Unit> implements Function1<MaterialPopupMenuBuilder.ItemHolder, Unit> {
    /**
     * Link back to the date section, and through its menuBuilder field to the view model.
     */
    public final DateFilterSectionBuilder section;

    @Override
    public Unit invoke(MaterialPopupMenuBuilder.ItemHolder item) {
        item.setLabelRes(R.string.post_descending);
        item.setIcon(R.drawable.ic_arrow_down);
        item.setCallback(new ChipClick(14, this));
        return Unit.INSTANCE;
    }

    public PostDescendingItemBuilder(DateFilterSectionBuilder section) {
        // The 1 is the arity Kotlin's Lambda records for a one-argument function.
        super(1);
        this.section = section;
    }
}
