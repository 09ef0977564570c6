/*
 * Fills the author filter section. It sets a localized title, adds a leading chip from
 * AllAuthorsChipBuilder, then adds one AuthorChipBuilder chip per author, in the order the authors
 * query returns them: newest id first.
 */
package app.home.story.menu;

import com.aromaticnectarineapps.instagramsaver.R;

import java.util.List;

import app.db.authorstory.AuthorStoryEntity;

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthorFilterSectionBuilder extends Lambda<Unit> implements Function1<MaterialPopupMenuBuilder.SectionHolder, Unit> {
    public final AuthorFilterMenuBuilder menuBuilder;

    @Override
    public Unit invoke(MaterialPopupMenuBuilder.SectionHolder section) {
        section.setTitle(menuBuilder.context.getString(R.string.filter_by_author_full));
        section.customItem(new AllAuthorsChipBuilder(this));
        // Reads the LiveData's current value once, so the chips show the list as it was loaded
        // when the menu is built. Before the query has delivered, the value is null and only the
        // leading chip appears.
        List<AuthorStoryEntity> authors = menuBuilder.viewModel.authors.getValue();
        if (authors != null) {
            for (AuthorStoryEntity author : authors) {
                // Each chip keeps its own author plus this section, so its callbacks know which
                // author was picked.
                section.customItem(new AuthorChipBuilder(author, this, section));
            }
        }

        return Unit.INSTANCE;
    }

    public AuthorFilterSectionBuilder(AuthorFilterMenuBuilder menuBuilder) {
        super(1);
        this.menuBuilder = menuBuilder;
    }
}
