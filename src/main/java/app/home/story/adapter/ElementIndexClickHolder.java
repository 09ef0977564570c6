package app.home.story.adapter;

import app.story.db.StoryEntity;

/**
 * Represents a holder for a click listener
 *
 * @property clickListener Handles the callback after on element click.
 */
public final class ElementIndexClickHolder {
    public final kotlin.jvm.functions.Function2<StoryEntity, Integer, kotlin.Unit> clickListener;

    public ElementIndexClickHolder(kotlin.jvm.functions.Function2<? super StoryEntity, ? super Integer, kotlin.Unit> clickListener) {
        // Accepts listeners typed for supertypes of StoryEntity and Integer; the unchecked cast
        // cannot fail because generics are erased.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = (kotlin.jvm.functions.Function2<StoryEntity, Integer, kotlin.Unit>) clickListener;
    }
}
