package app.home.story.menu;

import com.aromaticnectarineapps.instagramsaver.R;

import java.util.List;

import app.db.authorstory.AuthorStoryEntity;

import t0.r;

/**
 * Fills the author section with a title, a leading chip and one chip per author.
 */
public final class AuthorFilterSectionBuilder extends t0.x.c.l implements t0.x.b.b<r0.d.a.a.k, r> {
    public final AuthorFilterMenuBuilder menuBuilder;

    @Override
    public Object j(Object o) {
        r0.d.a.a.k section = (r0.d.a.a.k) o;
        section.a_3 = menuBuilder.context.getString(R.string.filter_by_author_full);
        section.a(new AllAuthorsChipBuilder(this));
        // Authors are read once when the menu is built. A list that is still null yields only the
        // leading chip. The order follows the query, newest id first.
        List<AuthorStoryEntity> authors = menuBuilder.viewModel.authors.d();
        if (authors != null) {
            for (AuthorStoryEntity author : authors) {
                section.a(new AuthorChipBuilder(author, this, section));
            }
        }

        return r.a;
    }

    public AuthorFilterSectionBuilder(AuthorFilterMenuBuilder menuBuilder) {
        super(1);
        this.menuBuilder = menuBuilder;
    }
}
