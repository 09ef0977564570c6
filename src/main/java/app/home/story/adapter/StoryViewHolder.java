package app.home.story.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AvatarRowBinding;

/**
 * View holder for one story avatar (represented by AvatarRowBinding).
 *
 * @property binding Binds the layout file with the data.
 */
public final class StoryViewHolder extends RecyclerView.b0 {
    public final AvatarRowBinding binding;

    public StoryViewHolder(AvatarRowBinding binding) {
        super(binding.f);
        t0.x.c.k.e(binding, "binding");
        // Kept so click listeners can reach the avatar and container views.
        this.binding = binding;
    }
}
