package app.home.post.adapter2;

import t0.r;
import t0.x.b.a;
import t0.x.c.k;

/**
 * Holder that dispatches a simple click event.
 */
 public final class ActionClickHolder {
    public final a<r> onClick;

    public ActionClickHolder(a<r> clickListener) {
        k.e(clickListener, "clickListener");
        // Stored as given, with no cast needed because the listener takes no arguments.
        onClick = clickListener;
    }
}
