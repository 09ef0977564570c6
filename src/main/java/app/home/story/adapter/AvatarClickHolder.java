package app.home.story.adapter;

import app.home.story.network.model.Tray;
import xyz.schwaab.avvylib.AvatarView;

/**
 * Represents a holder for a click listener
 *
 * @property clickListener Handles the callback after on element click.
 */
public final class AvatarClickHolder {
    public final kotlin.jvm.functions.Function2<Tray, AvatarView, kotlin.Unit> clickListener;

    /**
     * Accepts listeners typed for supertypes of Tray and AvatarView; the unchecked cast cannot
     * fail at run time because generic type arguments are erased.
     */
    public AvatarClickHolder(kotlin.jvm.functions.Function2<? super Tray, ? super AvatarView, kotlin.Unit> clickListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = (kotlin.jvm.functions.Function2<Tray, AvatarView, kotlin.Unit>) clickListener;
    }
}
