package app.home.story.menu;

import com.aromaticnectarineapps.instagramsaver.R;

import t0.r;

import unnamed.ChipClick;

/**
 * Date menu entry for post ascending. The up arrow marks ascending, as on the save ascending
 * entry.
 */
public final class PostAscendingItemBuilder extends t0.x.c.l implements t0.x.b.b<r0.d.a.a.j, r> {
    public final DateFilterSectionBuilder section;

    @Override
    public Object j(Object o) {
        r0.d.a.a.j item = (r0.d.a.a.j) o;
        item.c = R.string.post_ascending;
        item.d = R.drawable.ic_arrow_up;
        item.c(new ChipClick(15, this));
        return r.a;
    }

    public PostAscendingItemBuilder(DateFilterSectionBuilder section) {
        super(1);
        this.section = section;
    }
}
