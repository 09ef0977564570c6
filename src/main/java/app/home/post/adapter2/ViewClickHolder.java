package app.home.post.adapter2;

import android.view.View;

import t0.r;
import t0.x.b.b;
import t0.x.c.k;

/**
 * Holder to dispatch a click connected to a view.
 */

public final class ViewClickHolder {
    public final b<View, r> onClick;

    public ViewClickHolder(b<? super View, r> clickListener) {
        k.e(clickListener, "clickListener");
        // The cast narrows the listener type so onClick takes a plain View.
        onClick = (b<View, r>) clickListener;
    }
}
