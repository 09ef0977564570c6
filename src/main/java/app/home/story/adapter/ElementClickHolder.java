package app.home.story.adapter;

import app.story.db.StoryEntity;

/**
 * Represents a holder for a click listener
 *
 * @property clickListener Handles the callback after on element click.
 */
public final class ElementClickHolder {
    public final t0.x.b.b<StoryEntity, t0.r> clickListener;

    /**
     * Accepts listeners typed for a supertype of StoryEntity; the unchecked cast cannot fail at
     * run time because generic type arguments are erased.
     */
    public ElementClickHolder(t0.x.b.b<? super StoryEntity, t0.r> clickListener) {
        t0.x.c.k.e(clickListener, "clickListener");
        this.clickListener = (t0.x.b.b<StoryEntity, t0.r>) clickListener;
    }
}
