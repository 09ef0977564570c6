/*
 * Creates and binds the header row of the story list. create inflates the header layout, sets the
 * left icon to a grid or list drawable according to the flag, and wraps the binding in a holder.
 * bind then fills the binding's variables: the two click wrappers, the view model and the shared
 * filter menu launcher. It also makes the fragment the lifecycle owner.
 */
package app.home.story.adapter2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.story.menu.FilterMenuLauncher;
import app.home.story.viewmodel.HomeViewModel;
import app.ui.binding.FilterChipsBinding;

import com.aromaticnectarineapps.instagramsaver.R;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public final FilterChipsBinding binding;

    public HeaderViewHolder(FilterChipsBinding pBinding) {
        super(pBinding.getRoot());
        Intrinsics.checkNotNullParameter(pBinding, "binding");
        this.binding = pBinding;
    }

    public static final HeaderViewHolder create(ViewGroup pParent, boolean pIsGridAdapterType) {
        Intrinsics.checkNotNullParameter(pParent, "parent");
        // RecyclerView adds item views itself, so the root is inflated without being attached. The
        // parent is passed only so that its layout params apply.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(pParent.getContext()),
                R.layout.view_home_story_recycler_header, pParent, false, null);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "ViewHomeStoryRecyclerHea…tInflater, parent, false)");
        FilterChipsBinding filterChipsBinding = (FilterChipsBinding) viewDataBinding;
        ImageView leftArrowIcon = filterChipsBinding.leftIcon;
        // A true flag shows the grid drawable and false shows the list drawable.
        if (pIsGridAdapterType) {
            leftArrowIcon.setImageDrawable(pParent.getContext().getDrawable(R.drawable.ic_grid));
        } else {
            leftArrowIcon.setImageDrawable(pParent.getContext().getDrawable(R.drawable.ic_list));
        }
        return new HeaderViewHolder(filterChipsBinding);
    }

    public final void bind(Fragment pFragment, ClickCallback changeAdapterTypeListener,
            HomeViewModel pViewModel, ViewClickListener filterClickListener) {
        Intrinsics.checkNotNullParameter(pFragment, "fragment");
        Intrinsics.checkNotNullParameter(changeAdapterTypeListener, "changeAdapterTypeListener");
        Intrinsics.checkNotNullParameter(pViewModel, "homeViewModel");
        Intrinsics.checkNotNullParameter(filterClickListener, "filterClickListener");
        // Each call overwrites the binding's variables, so a recycled holder takes the newest
        // listeners and view model.
        binding.setChangeAdapterTypeListener(changeAdapterTypeListener);
        binding.setFilterClickListener(filterClickListener);
        binding.setHomeViewModel(pViewModel);
        binding.setFilterMenuLauncher(FilterMenuLauncher.instance);
        // Data binding only updates its LiveData-backed expressions while a lifecycle owner is
        // set, and it follows that owner's lifecycle.
        binding.setLifecycleOwner(pFragment);
    }
}
