package app.home.story.menu;

import com.aromaticnectarineapps.instagramsaver.R;

import t0.r;

import unnamed.ChipClick;

/**
 * Date menu entry for save descending. The down arrow marks descending, as on the post descending
 * entry.
 */
public final class SaveDescendingItemBuilder extends t0.x.c.l implements t0.x.b.b<r0.d.a.a.j, r> {
    public final DateFilterSectionBuilder section;

    @Override
    public Object j(Object o) {
        r0.d.a.a.j item = (r0.d.a.a.j) o;
        item.c = R.string.save_descending;
        item.d = R.drawable.ic_arrow_down;
        item.c(new ChipClick(12, this));
        return r.a;
    }

    public SaveDescendingItemBuilder(DateFilterSectionBuilder section) {
        super(1);
        this.section = section;
    }
}
