/*
 * Stores a one-argument Kotlin function that takes a PostEntity in onClick. The constructor
 * rejects a null listener, then narrows the wildcard type to the exact type it stores.
 */
package app.home.post.adapter;

import app.db.post.PostEntity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder to dispatch a click event for a PostEntity.
 */
public final class ElementClickHolder {
    public final kotlin.jvm.functions.Function1<PostEntity, Unit> onClick;

    public ElementClickHolder(kotlin.jvm.functions.Function1<? super PostEntity, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        onClick = (kotlin.jvm.functions.Function1<PostEntity, Unit>) clickListener;
    }
}
