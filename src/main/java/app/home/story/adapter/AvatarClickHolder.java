package app.home.story.adapter;

import app.home.story.network.model.Tray;
import xyz.schwaab.avvylib.AvatarView;

/**
 * Represents a holder for a click listener
 *
 * @property clickListener Handles the callback after on element click.
 */
public final class AvatarClickHolder {
    public final t0.x.b.c<Tray, AvatarView, t0.r> clickListener;

    /**
     * Accepts listeners typed for supertypes of Tray and AvatarView; the unchecked cast cannot
     * fail at run time because generic type arguments are erased.
     */
    public AvatarClickHolder(t0.x.b.c<? super Tray, ? super AvatarView, t0.r> clickListener) {
        t0.x.c.k.e(clickListener, "clickListener");
        this.clickListener = (t0.x.b.c<Tray, AvatarView, t0.r>) clickListener;
    }
}
