package app.home.story.menu;

import com.aromaticnectarineapps.instagramsaver.R;

import t0.r;

public final class MainFilterSectionBuilder extends t0.x.c.l implements t0.x.b.b<r0.d.a.a.k, r> {
    public final MainFilterMenuBuilder menuBuilder;

    @Override
    public Object j(Object o) {
        r0.d.a.a.k section = (r0.d.a.a.k) o;
        section.a_3 = menuBuilder.context.getString(R.string.filter_section_main_title);
        // Chips appear in the order added. All three take this builder, which is how they reach
        // the menu's context and view model.
        section.a(new MainFilterAllChipBuilder(this));
        section.a(new MainFilterAuthorChipBuilder(this));
        section.a(new MainFilterDateChipBuilder(this));
        return r.a;
    }

    public MainFilterSectionBuilder(MainFilterMenuBuilder menuBuilder) {
        super(1);
        this.menuBuilder = menuBuilder;
    }
}
