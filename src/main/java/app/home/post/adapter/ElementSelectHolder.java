package app.home.post.adapter;

import app.db.post.PostEntity;

import t0.r;
import t0.x.c.k;

/**
 * Holder to dispatch an event for a PostEntity through onClick.
 */
public final class ElementSelectHolder {
    public final t0.x.b.b<PostEntity, r> onClick;

    public ElementSelectHolder(t0.x.b.b<? super PostEntity, r> clickListener) {
        k.e(clickListener, "clickListener");
        onClick = (t0.x.b.b<PostEntity, r>) clickListener;
    }
}
