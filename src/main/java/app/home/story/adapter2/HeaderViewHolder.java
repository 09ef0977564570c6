package app.home.story.adapter2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.story.menu.FilterMenuLauncher;
import app.home.story.viewmodel.HomeViewModel;
import app.ui.binding.FilterBarBinding;
import app.ui.binding.FilterChipsBinding;

import com.aromaticnectarineapps.instagramsaver.R;

import t0.x.c.k;

public final class HeaderViewHolder extends RecyclerView.b0 {

    public final FilterChipsBinding binding;

    public HeaderViewHolder(FilterChipsBinding pBinding) {
        super(pBinding.f);
        k.e(pBinding, "binding");
        this.binding = pBinding;
    }

    /**
     * Builds a header row. The left icon shows the grid drawable when pIsGridAdapterType is true,
     * otherwise the list drawable.
     */
    public static final HeaderViewHolder create(ViewGroup pParent, boolean pIsGridAdapterType) {
        k.e(pParent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(pParent.getContext());
        int layoutId = R.layout.view_home_story_recycler_header;
        q0.k.c defaultComponent = q0.k.e.a;
        ViewDataBinding viewDataBinding = ViewDataBinding.g(layoutInflater, layoutId,
                pParent, false, null);
        k.d(viewDataBinding, "ViewHomeStoryRecyclerHea…tInflater, parent, false)");
        // The inflated binding must be a FilterChipsBinding, or this cast throws
        // ClassCastException.
        FilterChipsBinding filterChipsBinding = (FilterChipsBinding) viewDataBinding;
        ImageView leftArrowIcon = filterChipsBinding.leftArrow;
        if (pIsGridAdapterType) {
            leftArrowIcon.setImageDrawable(pParent.getContext().getDrawable(R.drawable.ic_grid));
        } else {
            leftArrowIcon.setImageDrawable(pParent.getContext().getDrawable(R.drawable.ic_list));
        }
        return new HeaderViewHolder(filterChipsBinding);
    }

    public final void bind(Fragment pFragment, ClickCallback changeAdapterTypeListener,
            HomeViewModel pViewModel, ViewClickListener filterClickListener) {
        k.e(pFragment, "fragment");
        k.e(changeAdapterTypeListener, "changeAdapterTypeListener");
        k.e(pViewModel, "homeViewModel");
        k.e(filterClickListener, "filterClickListener");
        // each variable: store, mark dirty, notify the property, request a rebind
        FilterBarBinding headerBinding = (FilterBarBinding) binding;
        headerBinding.changeAdapterTypeListener = changeAdapterTypeListener;
        // Each dirty bit is or-ed under the binding's own lock, so concurrent flag updates are not
        // lost.
        synchronized (headerBinding) {
            // Each variable owns a distinct bit: 0x10 adapter-type listener, 0x20 filter listener,
            // 8 view model, 4 menu launcher. Reusing a bit would merge their updates.
            headerBinding.dirtyFlags |= 0x10L;
        }
        headerBinding.b(3);
        headerBinding.n();
        headerBinding.filterClickListener = filterClickListener;
        synchronized (headerBinding) {
            headerBinding.dirtyFlags |= 0x20L;
        }
        headerBinding.b(8);
        headerBinding.n();
        headerBinding.homeViewModel = pViewModel;
        synchronized (headerBinding) {
            headerBinding.dirtyFlags |= 8L;
        }
        headerBinding.b(10);
        headerBinding.n();
        // Every header gets the same shared launcher instance.
        headerBinding.filterMenuLauncher = FilterMenuLauncher.instance;
        synchronized (headerBinding) {
            headerBinding.dirtyFlags |= 4L;
        }
        headerBinding.b(9);
        headerBinding.n();
        // The fragment is handed over only after all four variables are set.
        binding.o(pFragment);
    }
}
