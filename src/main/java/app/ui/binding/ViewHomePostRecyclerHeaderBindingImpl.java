/*
 * Keeps the home post list's filter bar in step with a PostViewModel. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, re-registers the selectedAuthor and sortOrderLive LiveData
 * when needed, and updates the two chips. Clicks on the two icons and two chips pass through
 * ItemClickListener into onItemClick, which reads the listener fields at the moment of the click.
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

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.chip.ChipGroup;
import com.tallalin.android.mediadownloader.BR;
import com.tallalin.android.mediadownloader.home.views.FilterChip;

import app.common.binding.BindingAdaptersKt;
import app.home.authorposts.AuthorPostItem;
import app.home.post.filter.ChipMenuLauncher;
import app.home.post.adapter2.ActionClickHolder;
import app.home.post.adapter2.ViewClickHolder;
import app.home.post.listeners.PostViewModel;
import app.ui.click.ItemClickCallback;
import app.ui.click.ItemClickListener;

/**
 * Binds the filter bar: the author chip shows the selected author or "all authors", and the sort
 * chip reflects the sort order.
 */
public class ViewHomePostRecyclerHeaderBindingImpl extends ViewHomePostRecyclerHeaderBinding implements ItemClickCallback {

    /**
     * Maps the ids of views found by id, not by binding tag, to their slots: mapBindings puts
     * horizontalScrollView at index 5 and chipFilterGroup at 6.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.horizontalScrollView, 5);
        ViewHomePostRecyclerHeaderBindingImpl.sViewsWithIds.put(R.id.chipFilterGroup, 6);
    }

    /**
     * Created once in the constructor and attached to the views only when 0x40 is set, so
     * reattaching them takes invalidateAll.
     */
    public final View.OnClickListener leftIconListener;
    public final View.OnClickListener sortChipListener;
    public final View.OnClickListener authorChipListener;
    public final View.OnClickListener rightIconListener;
    /**
     * 0x1 is a selectedAuthor change and 0x2 a sortOrder change. 0x8 appears in both masks, so it
     * rereads both, and 0x40 forces every section.
     */
    public long mDirtyFlags = -1L;

    /**
     * Root view taken from bindings[0], kept apart from the base class's view fields.
     */
    public final ConstraintLayout rootLayout;

    public ViewHomePostRecyclerHeaderBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 7 is the size of the bindings array: slots 0 to 4 for the root, chips and icons, and 5
        // and 6 from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, ViewHomePostRecyclerHeaderBindingImpl.sViewsWithIds));
    }

    private ViewHomePostRecyclerHeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 matches the two local field ids, 0 and 1, used with updateLiveDataRegistration()
        // and onFieldChange().
        super(bindingComponent, view, 2, (ImageView) bindings[4], (ImageView) bindings[3],
                (FilterChip) bindings[1], (FilterChip) bindings[2],
                (ChipGroup) bindings[6], (HorizontalScrollView) bindings[5]);
        // mapBindings has already used these views' layout tags to place them, so the tags are
        // cleared here.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.authorChip.setTag(null);
        this.sortChip.setTag(null);
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on its root view, where DataBindingUtil.getBinding finds it.
        view.setTag(R.id.dataBinding, this);
        // Routing is by id: 1 author menu, 2 sort menu, 3 mFilterClickListener, 4
        // mChangeAdapterTypeListener.
        this.rightIconListener = new ItemClickListener(this, 3);
        this.leftIconListener = new ItemClickListener(this, 4);
        this.authorChipListener = new ItemClickListener(this, 1);
        this.sortChipListener = new ItemClickListener(this, 2);
        // Replaces the initial -1 with only 0x40, under the same lock executeBindings uses, so the
        // first pass binds every section.
        synchronized (this) {
            // 64 is 0x40, the full rebind bit.
            this.mDirtyFlags = 64L;
        }
        // Schedules executeBindings instead of running it now; executePendingBindings forces it to
        // run at once.
        requestRebind();
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // Source ids other than 1 to 4 pass through every branch and do nothing, and each branch
        // does nothing when its handler is null. mHomeViewModel is handed to the chip menu
        // launcher even when it is null.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        final ActionClickHolder mChangeAdapterTypeListener = this.mChangeAdapterTypeListener;
                        if (mChangeAdapterTypeListener != null) {
                            mChangeAdapterTypeListener.onClick.invoke();
                        }
                    }
                } else {
                    final ViewClickHolder mFilterClickListener = this.mFilterClickListener;
                    if (mFilterClickListener != null) {
                        mFilterClickListener.onClick.invoke(view);
                    }
                }
            } else {
                final PostViewModel mHomeViewModel = this.mHomeViewModel;
                final ChipMenuLauncher mChipMenuLauncher = this.mChipMenuLauncher;
                if (mChipMenuLauncher != null) {
                    mChipMenuLauncher.showSortMenu(view, mHomeViewModel);
                }
            }
        } else {
            final PostViewModel mHomeViewModel = this.mHomeViewModel;
            final ChipMenuLauncher mChipMenuLauncher = this.mChipMenuLauncher;
            if (mChipMenuLauncher != null) {
                mChipMenuLauncher.showAuthorFilterMenu(view, mHomeViewModel);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Reading and clearing the bits in one locked step means a setter or LiveData change that
        // arrives during binding leaves its bit for the next pass rather than being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PostViewModel mHomeViewModel = this.mHomeViewModel;
        String sortOrder = null;
        AuthorPostItem author = null;
        // 0x4B is the union of the author mask (0x49) and the sort mask (0x4A).
        if ((mDirtyFlags & 0x4BL) != 0L) {
            if ((mDirtyFlags & 0x49L) != 0L) {
                LiveData selectedAuthor;
                if (mHomeViewModel != null) {
                    selectedAuthor = mHomeViewModel.getSelectedAuthor();
                }
                else {
                    selectedAuthor = null;
                }
                // Local field id 0 must match case 0 in onFieldChange(), which routes to
                // onSelectedAuthorChange.
                this.updateLiveDataRegistration(0, selectedAuthor);
                if (selectedAuthor != null) {
                    // A null value falls through to the "all authors" chip below.
                    author = (AuthorPostItem) selectedAuthor.getValue();
                }
                else {
                    author = null;
                }
            }
            else {
                // author stays null here only when 0x49 is clear. The author chip block below is
                // skipped by the same mask, so the chip is not reset to all authors.
                author = null;
            }
            if ((mDirtyFlags & 0x4AL) != 0L) {
                LiveData sortOrderLive;
                if (mHomeViewModel != null) {
                    sortOrderLive = mHomeViewModel.getSortOrderLive();
                }
                else {
                    sortOrderLive = null;
                }
                // Local field id 1 must match case 1 in onFieldChange().
                this.updateLiveDataRegistration(1, sortOrderLive);
                if (sortOrderLive != null) {
                    sortOrder = (String) sortOrderLive.getValue();
                }
            }
        }
        else {
            sortOrder = null;
        }
        // Bits 0x4, 0x10 and 0x20 from the launcher and listener setters match none of the masks
        // here. Those setters therefore change no views, and onItemClick picks up the new values
        // on the next click.
        if ((mDirtyFlags & 0x40L) != 0L) {
            // With the ids above, the left icon reaches mChangeAdapterTypeListener, the right icon
            // mFilterClickListener, the author chip the author menu and the sort chip the sort menu.
            this.leftIcon.setOnClickListener(this.leftIconListener);
            this.rightIcon.setOnClickListener(this.rightIconListener);
            this.authorChip.setOnClickListener(this.authorChipListener);
            this.sortChip.setOnClickListener(this.sortChipListener);
        }
        // A selectedAuthor change sets 0x1, which passes this mask but not 0x4A, so only the
        // author chip is redrawn.
        if ((mDirtyFlags & 0x49L) != 0x0L) {
            final FilterChip filterChip = this.authorChip;
            if (author != null) {
                filterChip.setText(author.username);
                filterChip.loadImage(author.profilePicUrl);
            } else {
                // no author selected: show the "all authors" chip
                filterChip.setText(filterChip.getContext().getString(R.string.all_authors));
                Context context = filterChip.getContext();
                filterChip.setChipIcon(context.getDrawable(R.drawable.ic_user));
            }
        }
        if ((mDirtyFlags & 0x4AL) != 0x0L) {
            // sortOrder is null when mHomeViewModel or sortOrderLive is null.
            BindingAdaptersKt.setSortOrder(this.sortChip, sortOrder);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which loses nothing because 0x40 passes every mask checked
            // in executeBindings.
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for variable ids this layout does not declare, so callers can tell the
        // value was ignored; BR.filterMenuLauncher is the id that reaches setChipMenuLauncher.
        if (BR.changeAdapterTypeListener == variableId) {
            setChangeAdapterTypeListener((ActionClickHolder) variable);
        } else if (BR.filterClickListener == variableId) {
            setFilterClickListener((ViewClickHolder) variable);
        } else if (BR.homeViewModel == variableId) {
            setHomeViewModel((PostViewModel) variable);
        } else if (BR.filterMenuLauncher == variableId) {
            setChipMenuLauncher((ChipMenuLauncher) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChangeAdapterTypeListener(ActionClickHolder changeAdapterTypeListener) {
        this.mChangeAdapterTypeListener = changeAdapterTypeListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.changeAdapterTypeListener);
        super.requestRebind();
    }

    @Override
    public void setFilterClickListener(ViewClickHolder filterClickListener) {
        this.mFilterClickListener = filterClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.filterClickListener);
        super.requestRebind();
    }

    @Override
    public void setHomeViewModel(PostViewModel homeViewModel) {
        this.mHomeViewModel = homeViewModel;
        synchronized (this) {
            // 0x8 passes both LiveData masks, so the next pass moves both registrations to the new
            // view model's LiveData, or drops them when homeViewModel is null.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.homeViewModel);
        super.requestRebind();
    }

    @Override
    public void setChipMenuLauncher(ChipMenuLauncher chipMenuLauncher) {
        this.mChipMenuLauncher = chipMenuLauncher;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.filterMenuLauncher);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including 0x4, 0x10 or 0x20, which the next
            // executeBindings clears without redrawing.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning true tells ViewDataBinding that the change marked bits, so it requests a
        // rebind; unknown local ids return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return this.onSortOrderChange((LiveData) object, fieldId);
            }
            case 0: {
                return this.onSelectedAuthorChange((LiveData) object, fieldId);
            }
        }
    }

    private boolean onSortOrderChange(final LiveData sortOrderLive, final int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData update reports; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onSelectedAuthorChange(final LiveData selectedAuthor, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 passes only the author mask 0x49, so the sort chip is left untouched.
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
