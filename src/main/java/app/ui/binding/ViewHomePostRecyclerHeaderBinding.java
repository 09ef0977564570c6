/*
 * Declares the data binding for the post list's filter bar header: the views it keeps, four
 * variables, and the abstract setters that fill them. inflate goes through
 * ViewDataBinding.inflateInternal with the default binding component, which builds the concrete
 * subclass for this layout. That subclass reads the public m-fields when it binds views and when a
 * view is clicked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.chip.ChipGroup;
import com.tallalin.android.mediadownloader.home.views.FilterChip;

import app.home.post.filter.ChipMenuLauncher;
import app.home.post.adapter2.ActionClickHolder;
import app.home.post.adapter2.ViewClickHolder;
import app.home.post.listeners.PostViewModel;

/**
 * Holds the filter bar views and the variables the subclass binds. Only the two icons and two
 * chips are kept as fields.
 */
public abstract class ViewHomePostRecyclerHeaderBinding extends ViewDataBinding {

    public static final int NO_ID;

    static {
        NO_ID = 0;
    }

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final FilterChip authorChip;
    public final FilterChip sortChip;
    /**
     * Source of the selectedAuthor and sortOrderLive LiveData that the subclass reads and watches.
     */
    public PostViewModel mHomeViewModel;
    public ChipMenuLauncher mChipMenuLauncher;
    public ViewClickHolder mFilterClickListener;
    public ActionClickHolder mChangeAdapterTypeListener;

    /**
     * localFieldCount sets how many observable slots ViewDataBinding reserves; the subclass passes
     * 2 for its two LiveData registrations.
     */
    public ViewHomePostRecyclerHeaderBinding(Object bindingComponent, View view, int localFieldCount, ImageView leftIcon, ImageView rightIcon, FilterChip authorChip, FilterChip sortChip, ChipGroup chipFilterGroup, HorizontalScrollView horizontalScrollView) {
        super(bindingComponent, view, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.authorChip = authorChip;
        this.sortChip = sortChip;
    }

    public abstract void setChangeAdapterTypeListener(ActionClickHolder changeAdapterTypeListener);

    public abstract void setFilterClickListener(ViewClickHolder filterClickListener);

    public abstract void setHomeViewModel(PostViewModel homeViewModel);

    public abstract void setChipMenuLauncher(ChipMenuLauncher chipMenuLauncher);

    /**
     * With attachToParent true the new root is added to parent; with false, parent only supplies
     * layout params and may be null.
     */
    public static ViewHomePostRecyclerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.<ViewHomePostRecyclerHeaderBinding>inflateInternal(inflater, R.layout.view_home_post_recycler_header, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
