package app.home.story.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AvatarRowBinding;

/**
 * View holder for one story avatar (represented by AvatarRowBinding).
 *
 * @property binding Binds the layout file with the data.
 */
public final class StoryViewHolder extends RecyclerView.ViewHolder {
    public final AvatarRowBinding binding;

    public StoryViewHolder(AvatarRowBinding binding) {
        super(binding.getRoot());
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        // Kept so click listeners can reach the avatar and container views.
        this.binding = binding;
    }
}
