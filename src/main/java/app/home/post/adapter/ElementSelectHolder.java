/*
 * Keeps a listener that takes a PostEntity in the public onClick field. The constructor throws on
 * a null listener before the cast.
 */
package app.home.post.adapter;

import app.db.post.PostEntity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ElementSelectHolder {
    public final kotlin.jvm.functions.Function1<PostEntity, Unit> onClick;

    public ElementSelectHolder(kotlin.jvm.functions.Function1<? super PostEntity, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        onClick = (kotlin.jvm.functions.Function1<PostEntity, Unit>) clickListener;
    }
}
