/*
 * RecyclerView holder for the post list header. createHeader inflates the header binding and picks
 * the left icon for grid or list mode. It then wraps the binding in a holder. After that,
 * bindListeners must be called to give the binding its click handlers, the view model, the shared
 * chip menu launcher and the fragment as lifecycle owner.
 */
package app.home.post.adapter2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aromaticnectarineapps.instagramsaver.R;

import app.home.post.filter.ChipMenuLauncher;
import app.home.post.listeners.PostViewModel;
import app.ui.binding.ViewHomePostRecyclerHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final ViewHomePostRecyclerHeaderBinding binding;

    public final void bindListeners(Fragment fragment, ActionClickHolder changeAdapterTypeListener, PostViewModel homeViewModel, ViewClickHolder filterClickListener) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(changeAdapterTypeListener, "changeAdapterTypeListener");
        Intrinsics.checkNotNullParameter(homeViewModel, "homeViewModel");
        Intrinsics.checkNotNullParameter(filterClickListener, "filterClickListener");
        // Each variable is stored, marked dirty, announced and rebound by its setter. Each variable
        // owns its own flag bit: 0x10 listener, 0x20 filter, 8 view model, 4 chip launcher.
        this.binding.setChangeAdapterTypeListener(changeAdapterTypeListener);
        this.binding.setFilterClickListener(filterClickListener);
        this.binding.setHomeViewModel(homeViewModel);
        this.binding.setChipMenuLauncher(ChipMenuLauncher.INSTANCE);
        // With a lifecycle owner set, binding expressions that read LiveData observe it for the
        // fragment's lifecycle. Without one, they are not updated.
        this.binding.setLifecycleOwner(fragment);
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches item views itself. isGrid
     * true shows ic_grid and false shows ic_list.
     */
    public static final HeaderViewHolder createHeader(ViewGroup parent, boolean isGrid) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewHomePostRecyclerHeaderBinding binding = ViewHomePostRecyclerHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ViewHomePostRecyclerHead\u2026tInflater, parent, false)");
        if (isGrid) {
            binding.leftIcon.setImageDrawable(parent.getContext().getDrawable(R.drawable.ic_grid));
        } else {
            binding.leftIcon.setImageDrawable(parent.getContext().getDrawable(R.drawable.ic_list));
        }

        return new HeaderViewHolder(binding);
    }

    /**
     * The root view goes to the superclass as the item view, and the binding is kept for later
     * rebinding.
     */
    public HeaderViewHolder(ViewHomePostRecyclerHeaderBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
