package app.home.story.menu;

import com.aromaticnectarineapps.instagramsaver.R;

import app.db.authorstory.AuthorStoryEntity;

import t0.r;

import unnamed.AuthorFilterBinder;
import unnamed.ChipClick;

/**
 * Builds one filter chip for a single author. The binder and the click handler take this builder,
 * which is how they reach the author and the section.
 */
public final class AuthorChipBuilder extends t0.x.c.l implements t0.x.b.b<r0.d.a.a.i, r> {
    public final AuthorStoryEntity author;
    public final AuthorFilterSectionBuilder section;

    @Override
    public Object j(Object o) {
        r0.d.a.a.i item = (r0.d.a.a.i) o;
        item.c = R.layout.view_home_filter_chip;
        item.d(new AuthorFilterBinder(5, this));
        item.c(new ChipClick(10, this));
        return r.a;
    }

    public AuthorChipBuilder(AuthorStoryEntity author, AuthorFilterSectionBuilder section, r0.d.a.a.k sectionBuilder) {
        super(1);
        this.author = author;
        this.section = section;
    }
}
