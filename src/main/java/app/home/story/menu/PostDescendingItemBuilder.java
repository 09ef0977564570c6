package app.home.story.menu;

import com.aromaticnectarineapps.instagramsaver.R;

import t0.r;

import unnamed.ChipClick;

/**
 * Date menu entry for post descending. The down arrow marks descending, as on the save descending
 * entry.
 */
public final class PostDescendingItemBuilder extends t0.x.c.l implements t0.x.b.b<r0.d.a.a.j, r> {
    public final DateFilterSectionBuilder section;

    @Override
    public Object j(Object o) {
        r0.d.a.a.j item = (r0.d.a.a.j) o;
        item.c = R.string.post_descending;
        item.d = R.drawable.ic_arrow_down;
        item.c(new ChipClick(14, this));
        return r.a;
    }

    public PostDescendingItemBuilder(DateFilterSectionBuilder section) {
        super(1);
        this.section = section;
    }
}
