package app.home.post.adapter;

import app.db.post.PostEntity;

import t0.r;
import t0.x.c.k;

/**
 * Holder to dispatch a click event for a PostEntity.
 */
public final class ElementClickHolder {
    public final t0.x.b.b<PostEntity, r> onClick;

    public ElementClickHolder(t0.x.b.b<? super PostEntity, r> clickListener) {
        k.e(clickListener, "clickListener");
        onClick = (t0.x.b.b<PostEntity, r>) clickListener;
    }
}
