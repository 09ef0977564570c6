package app.home.story.adapter;

/**
 * Represents a holder for a click listener
 *
 * @property clickListener Handles the callback after on element click.
 */
public final class StringClickHolder {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> clickListener;

    /**
     * Accepts listeners typed for a supertype of String; the unchecked cast cannot fail because
     * generics are erased.
     */
    public StringClickHolder(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> clickListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) clickListener;
    }
}
