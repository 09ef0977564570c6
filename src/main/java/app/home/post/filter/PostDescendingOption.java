package app.home.post.filter;

import com.aromaticnectarineapps.instagramsaver.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.ChipClick;

/**
 * from DateFilterSection
 */
public final class PostDescendingOption extends Lambda<Unit> implements Function1<r0.d.a.a.j, Unit> {

    public final DateFilterSection section;

    public PostDescendingOption(DateFilterSection dateFilterSection) {
        super(1);
        section = dateFilterSection;
    }

    /**
     * Option for descending post order: down arrow and post_descending text. Click tag 5 is used
     * by no other option.
     */
    @Override
    public Unit invoke(r0.d.a.a.j optionBuilder) {
        Intrinsics.checkNotNullParameter(optionBuilder, "$receiver");
        optionBuilder.c = R.string.post_descending;
        optionBuilder.d = R.drawable.ic_arrow_down;
        optionBuilder.c(new ChipClick(5, this));
        return Unit.INSTANCE;
    }
}
