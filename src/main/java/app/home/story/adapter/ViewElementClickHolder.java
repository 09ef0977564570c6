package app.home.story.adapter;

import android.view.View;

import app.story.db.StoryEntity;

/**
 * Represents a holder for a click listener
 *
 * @property clickListener Handles the callback after on element click.
 */
public final class ViewElementClickHolder {
    public final kotlin.jvm.functions.Function2<View, StoryEntity, kotlin.Unit> clickListener;

    /**
     * Accepts listeners typed for supertypes of View and StoryEntity; the unchecked cast cannot
     * fail because generics are erased.
     */
    public ViewElementClickHolder(kotlin.jvm.functions.Function2<? super View, ? super StoryEntity, kotlin.Unit> clickListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = (kotlin.jvm.functions.Function2<View, StoryEntity, kotlin.Unit>) clickListener;
    }

    /**
     * Passes the clicked view and its element to the click listener.
     *
     * @param view The view that was clicked.
     * @param element The element that was clicked
     */
    public final void onElementClick(View view, StoryEntity element) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, "element");
        // Arguments are passed in declared order: the view first, then the element.
        clickListener.invoke(view, element);
    }
}
