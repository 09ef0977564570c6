package app.home.post.adapter;

import t0.r;
import t0.x.c.k;

/**
 * Holder to dispatch a click event for an index.
 */
public final class IndexClickHolder {
    public final t0.x.b.b<Integer, r> onClick;

    public IndexClickHolder(t0.x.b.b<? super Integer, r> clickListener) {
        k.e(clickListener, "clickListener");
        // The cast narrows the listener type so onClick takes an Integer index.
        onClick = (t0.x.b.b<Integer, r>) clickListener;
    }
}
