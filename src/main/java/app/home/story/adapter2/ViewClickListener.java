/*
 * Wraps a non-null Kotlin function that receives the clicked View, used as the header binding's
 * filter click handler.
 */
package app.home.story.adapter2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener {

    public final Function1<View, Unit> clickListener;

    public ViewClickListener(Function1<? super View, Unit> pClickListener) {
        Intrinsics.checkNotNullParameter(pClickListener, "clickListener");
        clickListener = (Function1<View, Unit>) pClickListener;
    }
}
