package app.home.story.menu;

import com.aromaticnectarineapps.instagramsaver.R;

import t0.r;

import unnamed.AuthorFilterBinder;
import unnamed.ChipClick;

/**
 * The first chip of the main filter section. It uses the shared chip layout and its own binder and
 * click handler.
 */
public final class MainFilterAllChipBuilder extends t0.x.c.l implements t0.x.b.b<r0.d.a.a.i, r> {
    public final MainFilterSectionBuilder section;

    @Override
    public Object j(Object o) {
        r0.d.a.a.i item = (r0.d.a.a.i) o;
        item.c = R.layout.view_home_filter_chip;
        item.d(new AuthorFilterBinder(7, this));
        item.c(new ChipClick(16, this));
        return r.a;
    }

    public MainFilterAllChipBuilder(MainFilterSectionBuilder section) {
        super(1);
        this.section = section;
    }
}
