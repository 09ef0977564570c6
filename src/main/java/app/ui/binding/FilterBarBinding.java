/*
 * Data binding for the filter bar on the story list. It shows the selected author and the sort
 * order, and sends clicks to callbacks. The constructor maps seven tagged views and builds four
 * ItemClickListener objects that route back into onItemClick() with a case number. The setters
 * store a variable, set a dirty bit and request a rebind. executeBindings() checks those bits
 * against masks, re-registers the two LiveData fields of the view model and redraws only the chips
 * that are affected. LiveData updates come back through onFieldChange(), which sets bit 0x01 or
 * 0x02 so the next pass refreshes the matching chip.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.common.binding.BindingAdaptersKt;
import app.db.authorstory.AuthorStoryEntity;
import app.home.story.adapter2.ClickCallback;
import app.home.story.adapter2.ViewClickListener;
import app.home.story.menu.FilterMenuLauncher;
import app.home.story.viewmodel.HomeViewModel;
import app.ui.click.ItemClickCallback;
import app.ui.click.ItemClickListener;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.chip.ChipGroup;
import com.tallalin.android.mediadownloader.BR;
import com.tallalin.android.mediadownloader.home.views.FilterChip;

public class FilterBarBinding extends FilterChipsBinding implements ItemClickCallback {

    /**
     * Maps layout ids to array slots: slot 5 is the horizontal scroll view and slot 6 the chip
     * group. The other slots are filled from tags without an id entry.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontalScrollView, 5);
        sViewsWithIds.put(R.id.chipFilterGroup, 6);
    }

    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener4;
    public final ConstraintLayout rootLayout;
    /**
     * Bit layout: 0x01 author LiveData, 0x02 order LiveData, 0x04 menu launcher, 0x08 view model,
     * 0x10 adapter-type listener, 0x20 filter listener, 0x40 full rebind.
     */
    public long mDirtyFlags;

    public FilterBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FilterBarBinding(DataBindingComponent bindingComponent, View root, Object[] skippedObjects) {
        // A local field count of 2 reserves the two observation slots that executeBindings() fills
        // with updateLiveDataRegistration().
        super(bindingComponent, root, 2, (ImageView) skippedObjects[4], (ImageView) skippedObjects[3],
                (FilterChip) skippedObjects[1], (FilterChip) skippedObjects[2],
                (ChipGroup) skippedObjects[6], (HorizontalScrollView) skippedObjects[5]);

        this.mDirtyFlags = -1;

        // Sets each bound view's tag to null after mapBindings has used it to find the view.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.authorChip.setTag(null);
        this.sortChip.setTag(null);
        this.rootLayout = (ConstraintLayout) skippedObjects[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // These numbers are the cases switched on in onItemClick: 1 is the author menu, 2 the date
        // menu, 3 the filter click listener and 4 the adapter type listener.
        this.clickListener3 = new ItemClickListener(this, 3);
        this.clickListener4 = new ItemClickListener(this, 4);
        this.clickListener2 = new ItemClickListener(this, 2);
        this.clickListener1 = new ItemClickListener(this, 1);

        synchronized (this) {
            // 64 is bit 0x40, so the first pass through executeBindings() attaches the click
            // listeners and fills both chips.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        HomeViewModel homeViewModel;
        String filterOrder;
        AuthorStoryEntity author;
        LiveData<AuthorStoryEntity> selectedAuthorData;
        LiveData<String> currentFilterOrder;

        // Takes a snapshot of the flags and resets them under the lock, so bits that
        // onFieldChange() sets during this pass survive until the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads the variable once so that both branches below use the same view model even if a
        // setter runs in the middle of the pass.
        homeViewModel = this.homeViewModel;
        author = null;
        filterOrder = null;
        // bits 0x01 and 0x02 mark the two observed LiveData fields, 0x40 a full rebind
        if ((dirtyFlags & 0x4b) != 0) {

            // Mask 0x49 covers a full rebind, a new view model (0x08) or a change in the author
            // LiveData. For example, after setHomeViewModel() the flags are 0x08: 0x08 & 0x49 is
            // 0x08, so this branch runs, and 0x08 & 0x4a is 0x08, so the order branch runs too.
            if ((dirtyFlags & 0x49) != 0) {
                selectedAuthorData = homeViewModel != null ? homeViewModel
                        .selectedAuthorData : null;
                // Slot 0 is the local field id that onFieldChange() handles as case 0.
                updateLiveDataRegistration(0, selectedAuthorData);

                if (selectedAuthorData != null) {
                    // getValue() can return null before the LiveData has any value, and then the
                    // chip falls back to the all-authors label below.
                    author = selectedAuthorData.getValue();
                }
            }
            if ((dirtyFlags & 0x4a) != 0) {
                // Mask 0x4a is the same as 0x49 but uses bit 0x02 for the order LiveData instead
                // of 0x01.
                currentFilterOrder = homeViewModel != null ? homeViewModel.currentFilterOrder : null;
                // Slot 1 matches case 1 in onFieldChange().
                updateLiveDataRegistration(1, currentFilterOrder);

                if (currentFilterOrder != null) {
                    filterOrder = currentFilterOrder.getValue();
                }
            }
        }

        // Only a full rebind attaches listeners. The listener fields are final and look up their
        // callbacks at click time, so setting a callback later needs no reattach.
        if ((dirtyFlags & 0x40) != 0) {
            this.leftIcon.setOnClickListener(this.clickListener4);
            this.rightIcon.setOnClickListener(this.clickListener3);
            this.authorChip.setOnClickListener(this.clickListener1);
            this.sortChip.setOnClickListener(this.clickListener2);
        }

        if ((dirtyFlags & 0x49) != 0) {
            FilterChip filterChip = this.authorChip;
            // With an author, the chip shows the username and loads the profile picture. Without
            // one, it shows the all-authors string and the generic user icon.
            if (author != null) {
                filterChip.setText(author.username);
                filterChip.loadImage(author.profilePicUrl);
            } else {
                filterChip.setText(filterChip.getContext().getString(R.string.all_authors));
                Context context = filterChip.getContext();
                filterChip.setChipIcon(context.getDrawable(R.drawable.ic_user));
            }
        }

        if ((dirtyFlags & 0x4a) != 0) {
            // filterOrder stays null when the view model or its LiveData is null.
            BindingAdaptersKt.setSortOrder(this.sortChip, filterOrder);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 is in both masks above, so a full rebind also re-registers both LiveData
            // fields and redraws both chips.
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id it does not handle, so a caller can tell that the variable
        // belongs to another binding.
        boolean variableSet = true;
        if (BR.changeAdapterTypeListener == variableId) {
            setChangeAdapterTypeListener((ClickCallback) variable);
        } else if (BR.filterClickListener == variableId) {
            setFilterClickListener((ViewClickListener) variable);
        } else if (BR.homeViewModel == variableId) {
            setHomeViewModel((HomeViewModel) variable);
        } else if (BR.filterMenuLauncher == variableId) {
            setFilterMenuLauncher((FilterMenuLauncher) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChangeAdapterTypeListener(ClickCallback changeAdapterTypeListener) {
        // Bit 0x10 is in no mask in executeBindings(), so the rebind changes no view.
        // onItemClick() reads this field directly when case 4 is clicked.
        this.changeAdapterTypeListener = changeAdapterTypeListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.changeAdapterTypeListener);
        super.requestRebind();
    }

    @Override
    public void setFilterClickListener(ViewClickListener filterClickListener) {
        // Like the adapter-type setter, bit 0x20 only records the change. onItemClick() reads the
        // field for case 3.
        this.filterClickListener = filterClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.filterClickListener);
        super.requestRebind();
    }

    @Override
    public void setHomeViewModel(HomeViewModel homeViewModel) {
        // Bit 0x08 is in both masks, so the next pass reads both LiveData fields from the new view
        // model and moves the observation slots to them. A null view model leaves both chips in
        // their fallback state.
        this.homeViewModel = homeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.homeViewModel);
        super.requestRebind();
    }

    @Override
    public void setFilterMenuLauncher(FilterMenuLauncher filterMenuLauncher) {
        // Bit 0x04 changes no view. The launcher is read when case 1 or case 2 is clicked.
        this.filterMenuLauncher = filterMenuLauncher;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.filterMenuLauncher);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is pending, including bits set by onFieldChange() after the
        // last pass.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        HomeViewModel homeViewModel;
        FilterMenuLauncher filterMenuLauncher;
        ClickCallback changeAdapterTypeListener;
        ViewClickListener filterClickListener;
        switch (position) {
            case 1:
                homeViewModel = this.homeViewModel;
                filterMenuLauncher = this.filterMenuLauncher;
                if (filterMenuLauncher != null) {
                    filterMenuLauncher.showAuthorFilterMenu(view, homeViewModel);
                }
                break;
            case 2:
                homeViewModel = this.homeViewModel;
                filterMenuLauncher = this.filterMenuLauncher;
                if (filterMenuLauncher != null) {
                    filterMenuLauncher.showDateFilterMenu(view, homeViewModel);
                }
                break;
            case 4:
                changeAdapterTypeListener = this.changeAdapterTypeListener;
                if (changeAdapterTypeListener != null) {
                    changeAdapterTypeListener.clickListener.invoke();
                }
                break;
            case 3:
                filterClickListener = this.filterClickListener;
                if (filterClickListener != null) {
                    filterClickListener.clickListener.invoke(view);
                }
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }
}
