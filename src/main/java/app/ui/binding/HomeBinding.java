/*
 * Data binding for the home screen. The constructor maps eleven tagged views into slots, hands ten
 * of them to HomeBindingBase and keeps the root LinearLayout itself. The view model arrives
 * through setVariable() or setViewModel(), which set bit 0x01 and request a rebind, and the next
 * pass clears every bit. The only link from the view back to this binding is the tag placed on the
 * root.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.home.post.listeners.PostViewModel;

import com.tallalin.android.mediadownloader.BR;

import xyz.schwaab.avvylib.AvatarView;

/**
 * Home screen binding: its one variable, the view model, feeds no expression and nothing is
 * observed, so executeBindings() only clears flags and onFieldChange() always returns false.
 */
public class HomeBinding extends HomeBindingBase {

    /**
     * Maps ten layout ids to slots 1 through 10. Slot 0, the root LinearLayout, has no entry here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_home_coordinator_layout, 1);
        sViewsWithIds.put(R.id.main_appbar, 2);
        sViewsWithIds.put(R.id.textInputLayout, 3);
        sViewsWithIds.put(R.id.text_input, 4);
        sViewsWithIds.put(R.id.frame_avatar_view, 5);
        sViewsWithIds.put(R.id.avatar_view, 6);
        sViewsWithIds.put(R.id.button_download, 7);
        sViewsWithIds.put(R.id.button_post_saver, 8);
        sViewsWithIds.put(R.id.frame_nav_post, 9);
        sViewsWithIds.put(R.id.nav_host_post_content, 10);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // An array size of 11 covers slot 0 and the ten mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] skippedObjects) {
        // A local field count of 0 means no observable is registered, which matches the
        // onFieldChange() that handles nothing.
        super(bindingComponent, root, 0, (AvatarView) skippedObjects[6],
                (FloatingActionButton) skippedObjects[7], (MaterialButton) skippedObjects[8],
                (CoordinatorLayout) skippedObjects[1], (FrameLayout) skippedObjects[5],
                (FrameLayout) skippedObjects[9], (AppBarLayout) skippedObjects[2],
                (FragmentContainerView) skippedObjects[10], (TextInputEditText) skippedObjects[4],
                (TextInputLayout) skippedObjects[3]);

        this.mDirtyFlags = -1;

        this.rootLayout = (LinearLayout) skippedObjects[0];
        this.rootLayout.setTag(null);
        // Tagging the root lets a later binding lookup on this view return the same instance.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 0x02 is the full rebind and 0x01 the view model. hasPendingBindings() reports them
            // until executeBindings() clears them.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {

        // There is nothing to apply, and clearing the flags makes hasPendingBindings() return
        // false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit. Any earlier view-model bit is dropped, because the
            // pass does the same work either way.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only the view-model id. Any other id returns false and leaves the state
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((PostViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PostViewModel viewModel) {
        // No expression reads the view model, so setting it only marks bit 0x01.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings() uses to reset the flags.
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
