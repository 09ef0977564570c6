package app.home.story.adapter;

/**
 * Represents a holder for a click listener
 *
 * @property clickListener Handles the callback after on element click.
 */
public final class IntClickHolder {
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> clickListener;

    /**
     * Accepts listeners typed for a supertype of Integer; the unchecked cast cannot fail because
     * generics are erased.
     */
    public IntClickHolder(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> clickListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) clickListener;
    }
}
