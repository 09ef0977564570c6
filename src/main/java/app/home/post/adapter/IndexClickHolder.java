/*
 * Holds a listener that takes an Integer index in onClick. The constructor null-checks it and
 * narrows the wildcard type to the stored exact type.
 */
package app.home.post.adapter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder to dispatch a click event for an index.
 */
public final class IndexClickHolder {
    public final kotlin.jvm.functions.Function1<Integer, Unit> onClick;

    public IndexClickHolder(kotlin.jvm.functions.Function1<? super Integer, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        onClick = (kotlin.jvm.functions.Function1<Integer, Unit>) clickListener;
    }
}
