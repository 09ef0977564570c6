package app.home.story.adapter2;

import t0.r;
import t0.x.b.a;
import t0.x.c.k;

/**
 * Holds the listener the header binds as changeAdapterTypeListener.
 */
public final class ClickCallback {

    public final a<r> clickListener;

    public ClickCallback(a<r> pClickListener) {
        k.e(pClickListener, "clickListener");
        clickListener = pClickListener;
    }
}
