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

/**
 * Binds the filter bar. Two chips show the selected author and the current filter order, and four
 * click slots route through onItemClick.
 */
public class FilterBarBinding extends FilterChipsBinding implements ItemClickCallback {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the scroll view and the chip group are found by id, into slots 5 and 6. The casts
        // in the constructor for those slots must match the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontalScrollView, 5);
        sViewsWithIds.put(R.id.chipFilterGroup, 6);
    }

    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener4;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public FilterBarBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is one more than the highest slot index used here, so raise it together with any new
        // slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FilterBarBinding(DataBindingComponent bindingComponent, View root, Object[] skippedObjects) {
        super(bindingComponent, root, 2, (ImageView) skippedObjects[4], (ImageView) skippedObjects[3],
                (FilterChip) skippedObjects[1], (FilterChip) skippedObjects[2],
                (ChipGroup) skippedObjects[6], (HorizontalScrollView) skippedObjects[5]);

        this.mDirtyFlags = -1;

        // Slots 0 to 4 are not in sViewsWithIds, and each of those views has its tag cleared here.
        this.leftArrow.setTag(null);
        this.rightArrow.setTag(null);
        this.chipImages.setTag(null);
        this.chipVideos.setTag(null);
        this.rootLayout = (ConstraintLayout) skippedObjects[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be fetched from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // These numbers are the cases switched on in onItemClick: 1 is the author menu, 2 the date
        // menu, 3 sort and 4 filter.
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
        HomeViewModel homeViewModel5;
        String string6;
        AuthorStoryEntity authorStoryEntity7;
        LiveData<AuthorStoryEntity> authorStoryEntityLiveData8;
        LiveData<String> stringLiveData9;

        // Take and clear the flags under the lock. A change that arrives during this pass sets new
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        homeViewModel5 = this.chipListener;
        authorStoryEntity7 = null;
        string6 = null;
        // bits 0x01 and 0x02 mark the two observed LiveData fields, 0x40 a full rebind
        long dirty6 = dirtyFlags & 0x4b;

        if (dirty6 != 0) {

            // Bit 0x08 is in both this mask and the mask for the order text, so setting it
            // refreshes both chips together.
            if ((dirtyFlags & 0x49) != 0) {
                authorStoryEntityLiveData8 = homeViewModel5 != null ? homeViewModel5
                        .selectedAuthorData : null;
                // Slot 0 is the local field id that onFieldChange() handles as case 0.
                updateLiveDataRegistration(0, authorStoryEntityLiveData8);

                if (authorStoryEntityLiveData8 != null) {
                    authorStoryEntity7 = authorStoryEntityLiveData8.getValue();
                }
            }
            if ((dirtyFlags & 0x4a) != 0) {
                stringLiveData9 = homeViewModel5 != null ? homeViewModel5.currentFilterOrder : null;
                // Slot 1 matches case 1 in onFieldChange().
                updateLiveDataRegistration(1, stringLiveData9);

                if (stringLiveData9 != null) {
                    string6 = stringLiveData9.getValue();
                }
            }
        }

        // Listeners are set only on a full rebind, and they never change afterwards.
        long dirty13 = dirtyFlags & 0x40;
        if (dirty13 != 0) {
            this.leftArrow.setOnClickListener(this.clickListener4);
            this.rightArrow.setOnClickListener(this.clickListener3);
            this.chipImages.setOnClickListener(this.clickListener1);
            this.chipVideos.setOnClickListener(this.clickListener2);
        }

        if ((dirtyFlags & 0x49) != 0) {
            FilterChip filterChip = this.chipImages;
            // A null view model, a null LiveData or a null value all end here and show the
            // all-authors text with the user icon.
            if (authorStoryEntity7 != null) {
                filterChip.setText(authorStoryEntity7.username);
                filterChip.loadImage(authorStoryEntity7.profilePicUrl);
            } else {
                filterChip.setText(filterChip.getContext().getString(R.string.all_authors));
                Context context = filterChip.getContext();
                filterChip.setChipIcon(context.getDrawable(R.drawable.ic_user));
            }
        }

        if ((dirtyFlags & 0x4a) != 0) {
            // string6 stays null when the view model or its LiveData is null.
            BindingAdaptersKt.setSortOrder(this.chipVideos, string6);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        this.filterAdapter = changeAdapterTypeListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.changeAdapterTypeListener);
        super.requestRebind();
    }

    @Override
    public void setFilterClickListener(ViewClickListener filterClickListener) {
        this.sortAdapter = filterClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.filterClickListener);
        super.requestRebind();
    }

    @Override
    public void setHomeViewModel(HomeViewModel homeViewModel) {
        this.chipListener = homeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.homeViewModel);
        super.requestRebind();
    }

    @Override
    public void setFilterMenuLauncher(FilterMenuLauncher filterMenuLauncher) {
        this.filterState = filterMenuLauncher;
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
        HomeViewModel homeViewModel1;
        FilterMenuLauncher filterMenuLauncher2;
        HomeViewModel homeViewModel3;
        FilterMenuLauncher filterMenuLauncher4;
        ClickCallback clickCallback5;
        ViewClickListener viewClickListener7;
        // Each case reads its field at click time. A null field makes the click do nothing.
        switch (position) {
            case 1:
                homeViewModel1 = this.chipListener;
                filterMenuLauncher2 = this.filterState;
                boolean posOrCheckable3 = (filterMenuLauncher2 != null) ? true : false;

                if (posOrCheckable3) {
                    // The view model may be null here, and it is passed on as it is.
                    filterMenuLauncher2.showAuthorFilterMenu(view, homeViewModel1);
                }
                break;
            case 2:
                homeViewModel3 = this.chipListener;
                filterMenuLauncher4 = this.filterState;
                boolean posOrCheckable5 = (filterMenuLauncher4 != null) ? true : false;

                if (posOrCheckable5) {
                    filterMenuLauncher4.showDateFilterMenu(view, homeViewModel3);
                }
                break;
            case 4:
                clickCallback5 = this.filterAdapter;
                boolean posOrCheckable7 = (clickCallback5 != null) ? true : false;

                if (posOrCheckable7) {
                    clickCallback5.clickListener.invoke();
                }
                break;
            case 3:
                viewClickListener7 = this.sortAdapter;
                boolean posOrCheckable8 = (viewClickListener7 != null) ? true : false;

                if (posOrCheckable8) {
                    viewClickListener7.clickListener.invoke(view);
                }
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 on a known slot marks a chip dirty. Anything else returns false and
        // triggers no refresh.
        switch (localFieldId) {
            case 0:
                LiveData<AuthorStoryEntity> object0 = (LiveData<AuthorStoryEntity>) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                LiveData<String> object1 = (LiveData<String>) object;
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
