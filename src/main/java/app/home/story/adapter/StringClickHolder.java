package app.home.story.adapter;

/**
 * Represents a holder for a click listener
 *
 * @property clickListener Handles the callback after on element click.
 */
public final class StringClickHolder {
    public final t0.x.b.b<String, t0.r> clickListener;

    /**
     * Accepts listeners typed for a supertype of String; the unchecked cast cannot fail because
     * generics are erased.
     */
    public StringClickHolder(t0.x.b.b<? super String, t0.r> clickListener) {
        t0.x.c.k.e(clickListener, "clickListener");
        this.clickListener = (t0.x.b.b<String, t0.r>) clickListener;
    }
}
