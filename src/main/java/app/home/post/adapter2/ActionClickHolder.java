/*
 * Wraps a no-argument function; HeaderViewHolder passes one to its binding as the
 * change-adapter-type listener.
 */
package app.home.post.adapter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder that dispatches a simple click event.
 */
 public final class ActionClickHolder {
    public final Function0<Unit> onClick;

    public ActionClickHolder(Function0<Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        onClick = clickListener;
    }
}
