package app.home.post.adapter;

import android.view.View;

import app.db.post.PostEntity;

import t0.r;
import t0.x.b.c;
import t0.x.c.k;

/**
 * Holder to dispatch a click event for a View and its relevant PostEntity.
 */
public final class ViewElementClickHolder {
    public final c<View, PostEntity, r> onClick;

    public ViewElementClickHolder(c<? super View, ? super PostEntity, r> clickListener) {
        k.e(clickListener, "clickListener");
        this.onClick = (c<View, PostEntity, r>) clickListener;
    }

    /**
     * Passes both the clicked view and its post. The save listeners pass the actionSave icon here.
     */
    public final void dispatchClick(View view, PostEntity element) {
        k.e(view, "view");
        k.e(element, "element");
        this.onClick.i(view, element);
    }
}
