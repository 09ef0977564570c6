package app.home.story.adapter;

import app.story.db.StoryEntity;

/**
 * Represents a holder for a click listener
 *
 * @property clickListener Handles the callback after on element click.
 */
public final class ElementPositionClickHolder {
    public final t0.x.b.c<StoryEntity, Integer, t0.r> clickListener;

    public ElementPositionClickHolder(t0.x.b.c<? super StoryEntity, ? super Integer, t0.r> clickListener) {
        // Accepts listeners typed for supertypes of StoryEntity and Integer; the unchecked cast
        // cannot fail because generics are erased.
        t0.x.c.k.e(clickListener, "clickListener");
        this.clickListener = (t0.x.b.c<StoryEntity, Integer, t0.r>) clickListener;
    }
}
