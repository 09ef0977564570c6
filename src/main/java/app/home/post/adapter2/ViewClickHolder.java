/*
 * Holds a listener that takes the clicked View. HeaderViewHolder passes one to its binding as the
 * filter click listener.
 */
package app.home.post.adapter2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder to dispatch a click connected to a view.
 */

public final class ViewClickHolder {
    public final Function1<View, Unit> onClick;

    public ViewClickHolder(Function1<? super View, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        onClick = (Function1<View, Unit>) clickListener;
    }
}
