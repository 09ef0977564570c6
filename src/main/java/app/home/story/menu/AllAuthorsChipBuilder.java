package app.home.story.menu;

import com.aromaticnectarineapps.instagramsaver.R;

import t0.r;

import unnamed.AuthorFilterBinder;
import unnamed.ChipClick;

/**
 * Builds the first chip in the author section, added before the per-author chips. It uses the same
 * chip layout.
 */
public final class AllAuthorsChipBuilder extends t0.x.c.l implements t0.x.b.b<r0.d.a.a.i, r> {
    public final AuthorFilterSectionBuilder section;

    @Override
    public Object j(Object o) {
        r0.d.a.a.i item = (r0.d.a.a.i) o;
        item.c = R.layout.view_home_filter_chip;
        item.d(new AuthorFilterBinder(6, this));
        item.c(new ChipClick(11, this));
        return r.a;
    }

    public AllAuthorsChipBuilder(AuthorFilterSectionBuilder section) {
        super(1);
        this.section = section;
    }
}
