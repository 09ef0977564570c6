package app.home.post.adapter;

import app.db.post.PostEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder to dispatch a click event for a PostEntity and its position.
 */
public final class ElementPositionClickHolder {
    public final Function2<PostEntity, Integer, Unit> onClick;

    public ElementPositionClickHolder(Function2<? super PostEntity, ? super Integer, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        // The cast narrows the listener type so onClick takes the post first and its position
        // second.
        onClick = (Function2<PostEntity, Integer, Unit>) clickListener;
    }
}
