package app.home.post.adapter;

import t0.r;
import t0.x.c.k;

/**
 * Holder to dispatch a click event for some text.
 */
public final class TextClickHolder {
    public final t0.x.b.b<String, r> onClick;

    public TextClickHolder(t0.x.b.b<? super String, r> clickListener) {
        k.e(clickListener, "clickListener");
        // The cast narrows the listener type so onClick takes a String.
        onClick = (t0.x.b.b<String, r>) clickListener;
    }
}
