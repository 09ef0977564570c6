package app.home.story.menu;

import com.aromaticnectarineapps.instagramsaver.R;

import t0.r;

public final class DateFilterSectionBuilder extends t0.x.c.l implements t0.x.b.b<r0.d.a.a.k, r> {
    public final DateFilterMenuBuilder menuBuilder;

    @Override
    public Object j(Object o) {
        r0.d.a.a.k section = (r0.d.a.a.k) o;
        section.a_3 = menuBuilder.context.getString(R.string.filter_by_date_full);
        // The entries appear in the order added here. Date entries are added with b(), while chip
        // sections use a().
        section.b(new SaveDescendingItemBuilder(this));
        section.b(new SaveAscendingItemBuilder(this));
        section.b(new PostDescendingItemBuilder(this));
        section.b(new PostAscendingItemBuilder(this));
        return r.a;
    }

    public DateFilterSectionBuilder(DateFilterMenuBuilder menuBuilder) {
        super(1);
        this.menuBuilder = menuBuilder;
    }
}
