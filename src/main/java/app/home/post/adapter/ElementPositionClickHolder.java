package app.home.post.adapter;

import app.db.post.PostEntity;

import t0.r;
import t0.x.b.c;
import t0.x.c.k;

/**
 * Holder to dispatch a click event for a PostEntity and its position.
 */
public final class ElementPositionClickHolder {
    public final c<PostEntity, Integer, r> onClick;

    public ElementPositionClickHolder(c<? super PostEntity, ? super Integer, r> clickListener) {
        k.e(clickListener, "clickListener");
        // The cast narrows the listener type so onClick takes the post first and its position
        // second.
        onClick = (c<PostEntity, Integer, r>) clickListener;
    }
}
