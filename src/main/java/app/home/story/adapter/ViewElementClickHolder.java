package app.home.story.adapter;

import android.view.View;

import app.story.db.StoryEntity;

/**
 * Represents a holder for a click listener
 *
 * @property clickListener Handles the callback after on element click.
 */
public final class ViewElementClickHolder {
    public final t0.x.b.c<View, StoryEntity, t0.r> clickListener;

    /**
     * Accepts listeners typed for supertypes of View and StoryEntity; the unchecked cast cannot
     * fail because generics are erased.
     */
    public ViewElementClickHolder(t0.x.b.c<? super View, ? super StoryEntity, t0.r> clickListener) {
        t0.x.c.k.e(clickListener, "clickListener");
        this.clickListener = (t0.x.b.c<View, StoryEntity, t0.r>) clickListener;
    }

    /**
     * Passes the clicked view and its element to the click listener.
     *
     * @param view The view that was clicked.
     * @param element The element that was clicked
     */
    public final void onElementClick(View view, StoryEntity element) {
        t0.x.c.k.e(view, "view");
        t0.x.c.k.e(element, "element");
        // Arguments are passed in declared order: the view first, then the element.
        clickListener.i(view, element);
    }
}
