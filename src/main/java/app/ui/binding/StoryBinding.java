/*
 * Data binding for the story screen. The constructor maps eight tagged views into slots and passes
 * them all to StoryBindingBase; the refresh layout in slot 0 is the root. Dirty bit 0x02 is set at
 * construction and by invalidateAll(), and the single pass clears it. Because setVariable()
 * rejects every id, no variable can be set through the generic data-binding path.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.appbar.AppBarLayout;

import uz.jamshid.library.IGRefreshLayout;

/**
 * Story screen binding with no bound variables, so executeBindings() only clears flags and
 * onFieldChange() always returns false.
 */
public class StoryBinding extends StoryBindingBase {

    /**
     * Maps seven layout ids to slots 1 through 7. Slot 0, the root refresh layout, has no entry
     * here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_home_coordinator_layout, 1);
        sViewsWithIds.put(R.id.main_appbar, 2);
        sViewsWithIds.put(R.id.tray_constraint_layout, 3);
        sViewsWithIds.put(R.id.recycler_tray, 4);
        sViewsWithIds.put(R.id.button_story_saver, 5);
        sViewsWithIds.put(R.id.frame_nav_story, 6);
        sViewsWithIds.put(R.id.nav_host_story_content, 7);
    }

    public long mDirtyFlags;

    public StoryBinding(DataBindingComponent bindingComponent, View root) {
        // An array size of 8 covers slot 0 and the seven mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private StoryBinding(DataBindingComponent bindingComponent, View root, Object[] skippedObjects) {
        // A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0, (Button) skippedObjects[5], (CoordinatorLayout) skippedObjects[1],
                (FrameLayout) skippedObjects[6], (AppBarLayout) skippedObjects[2],
                (FragmentContainerView) skippedObjects[7], (RecyclerView) skippedObjects[4],
                (IGRefreshLayout) skippedObjects[0], (ConstraintLayout) skippedObjects[3]);

        this.mDirtyFlags = -1;

        // The refresh layout comes from slot 0, which is the root view passed in.
        this.refreshLayout.setTag(null);
        // The tag on the root lets a later binding lookup on this view return this instance.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 0x02 stays pending until the first call to executeBindings().
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the rebind bit, which the next executeBindings() clears.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this layout declares no variables.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings() uses to clear them.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
