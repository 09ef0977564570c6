package app.home.story.adapter;

import app.story.db.StoryEntity;

/**
 * Represents a holder for a click listener
 *
 * @property clickListener Handles the callback after on element click.
 */
public final class StoryClickHolder {
    public final kotlin.jvm.functions.Function1<StoryEntity, kotlin.Unit> clickListener;

    /**
     * Accepts listeners typed for a supertype of StoryEntity; the unchecked cast cannot fail
     * because generic type arguments are erased.
     */
    public StoryClickHolder(kotlin.jvm.functions.Function1<? super StoryEntity, kotlin.Unit> clickListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = (kotlin.jvm.functions.Function1<StoryEntity, kotlin.Unit>) clickListener;
    }
}
