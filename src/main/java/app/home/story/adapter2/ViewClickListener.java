package app.home.story.adapter2;

import android.view.View;

import t0.r;
import t0.x.b.b;
import t0.x.c.k;

public final class ViewClickListener {

    public final b<View, r> clickListener;

    public ViewClickListener(b<? super View, r> pClickListener) {
        k.e(pClickListener, "clickListener");
        // A listener accepting any supertype of View also accepts View.
        clickListener = (b<View, r>) pClickListener;
    }
}
