/*
 * Stores a callback that takes a String in onClick. The constructor rejects a null callback, then
 * casts away the wildcard for the field.
 */
package app.home.post.adapter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder to dispatch a click event for some text.
 */
public final class TextClickHolder {
    public final kotlin.jvm.functions.Function1<String, Unit> onClick;

    public TextClickHolder(kotlin.jvm.functions.Function1<? super String, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        onClick = (kotlin.jvm.functions.Function1<String, Unit>) clickListener;
    }
}
