/*
 * Wraps a two-argument listener that takes a View and a PostEntity. dispatchClick is the entry
 * point that the image and video save listeners use, passing the save button view and their post.
 */
package app.home.post.adapter;

import android.view.View;

import app.db.post.PostEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder to dispatch a click event for a View and its relevant PostEntity.
 */
public final class ViewElementClickHolder {
    public final Function2<View, PostEntity, Unit> onClick;

    public ViewElementClickHolder(Function2<? super View, ? super PostEntity, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.onClick = (Function2<View, PostEntity, Unit>) clickListener;
    }

    /**
     * Both arguments are null-checked before invoking, so a null view or post throws here and
     * never reaches the listener.
     */
    public final void dispatchClick(View view, PostEntity element) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(element, "element");
        this.onClick.invoke(view, element);
    }
}
