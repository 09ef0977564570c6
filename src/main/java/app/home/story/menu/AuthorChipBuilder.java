/*
 * Configures one author's chip in the author filter section, which creates one instance for each
 * author in the view model's list. Each chip gets the shared chip layout, and its bind and click
 * callbacks both receive this builder.
 */
package app.home.story.menu;

import com.aromaticnectarineapps.instagramsaver.R;

import app.db.authorstory.AuthorStoryEntity;

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.AuthorFilterBinder;
import unnamed.ChipClick;

public final class AuthorChipBuilder extends Lambda<Unit> implements Function1<MaterialPopupMenuBuilder.CustomItemHolder, Unit> {
    /**
     * The author this chip represents. The callbacks can read it through the builder they are
     * given.
     */
    public final AuthorStoryEntity author;
    /**
     * Path back to the section, and through it to the menu's context and view model.
     */
    public final AuthorFilterSectionBuilder section;

    @Override
    public Unit invoke(MaterialPopupMenuBuilder.CustomItemHolder item) {
        item.setLayoutResId(R.layout.view_home_filter_chip);
        item.setViewBoundCallback(new AuthorFilterBinder(5, this));
        item.setCallback(new ChipClick(10, this));
        return Unit.INSTANCE;
    }

    public AuthorChipBuilder(AuthorStoryEntity author, AuthorFilterSectionBuilder section, MaterialPopupMenuBuilder.SectionHolder sectionBuilder) {
        super(1);
        this.author = author;
        this.section = section;
    }
}
