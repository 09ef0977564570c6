package app.home.story.menu;

import com.aromaticnectarineapps.instagramsaver.R;

import t0.r;

import unnamed.AuthorFilterBinder;
import unnamed.ChipClick;

/**
 * The second chip of the main filter section, placed after the first chip and before the date
 * chip.
 */
public final class MainFilterAuthorChipBuilder extends t0.x.c.l implements t0.x.b.b<r0.d.a.a.i, r> {
    public final MainFilterSectionBuilder section;

    @Override
    public Object j(Object o) {
        r0.d.a.a.i item = (r0.d.a.a.i) o;
        item.c = R.layout.view_home_filter_chip;
        item.d(new AuthorFilterBinder(8, this));
        item.c(new ChipClick(17, this));
        return r.a;
    }

    public MainFilterAuthorChipBuilder(MainFilterSectionBuilder section) {
        super(1);
        this.section = section;
    }
}
