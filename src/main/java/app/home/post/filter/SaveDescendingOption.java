/*
 * Configures one plain item of the date sort section. It sets the save-descending label and the
 * down-arrow icon, then a click callback built with its own numeric tag and this object.
 */
package app.home.post.filter;

import com.aromaticnectarineapps.instagramsaver.R;
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.ChipClick;

/**
 * from DateFilterSection
 */
public final class SaveDescendingOption extends Lambda<Unit> implements Function1<MaterialPopupMenuBuilder.ItemHolder, Unit> {

    /**
     * Owning section, which links the callback to the configurator's context and view model.
     */
    public final DateFilterSection section;

    public SaveDescendingOption(DateFilterSection dateFilterSection) {
        super(1);
        section = dateFilterSection;
    }

    @Override
    public Unit invoke(MaterialPopupMenuBuilder.ItemHolder optionBuilder) {
        Intrinsics.checkNotNullParameter(optionBuilder, "$receiver");
        optionBuilder.setLabelRes(R.string.save_descending);
        optionBuilder.setIcon(R.drawable.ic_arrow_down);
        optionBuilder.setCallback(new ChipClick(3, this));
        return Unit.INSTANCE;
    }
}
