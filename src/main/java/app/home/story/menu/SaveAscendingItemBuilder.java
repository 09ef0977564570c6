/*
 * Configures the save-date ascending entry of the date filter section. It is the second entry
 * added and shows an up arrow. Its click callback receives this builder, which leads back to the
 * section.
 */
package app.home.story.menu;

import com.aromaticnectarineapps.instagramsaver.R;

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.ChipClick;

public final class SaveAscendingItemBuilder extends Lambda<Unit> implements Function1<MaterialPopupMenuBuilder.ItemHolder, Unit> {
    /**
     * Link back to the date section, and through its menuBuilder field to the view model.
     */
    public final DateFilterSectionBuilder section;

    @Override
    public Unit invoke(MaterialPopupMenuBuilder.ItemHolder item) {
        item.setLabelRes(R.string.save_ascending);
        item.setIcon(R.drawable.ic_arrow_up);
        item.setCallback(new ChipClick(13, this));
        return Unit.INSTANCE;
    }

    public SaveAscendingItemBuilder(DateFilterSectionBuilder section) {
        // The 1 is the arity Kotlin's Lambda records for a one-argument function.
        super(1);
        this.section = section;
    }
}
