/*
 * Wraps a non-null, no-argument Kotlin function so it can be set as a click variable on a layout
 * binding, as HeaderViewHolder does.
 */
package app.home.story.adapter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickCallback {

    public final Function0<Unit> clickListener;

    public ClickCallback(Function0<Unit> pClickListener) {
        Intrinsics.checkNotNullParameter(pClickListener, "clickListener");
        clickListener = pClickListener;
    }
}
