/*
 * Data binding for the tutorial page. It has no variables and observes nothing. The constructor
 * maps two tagged views, passes the tutorial image up to the parent binding and keeps the root
 * scroll view. Its one dirty bit is set at construction and by invalidateAll(), and each rebind
 * pass clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;

public class TutorialBinding extends ViewOnboardingPostBinding {

    /**
     * Maps the tutorial image id to slot 1. Slot 0, the root scroll view, has no entry here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_tutorial, 1);
    }

    public final NestedScrollView scrollView;
    public long mDirtyFlags;

    public TutorialBinding(DataBindingComponent bindingComponent, View root) {
        // An array size of 2 covers slot 0 and slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TutorialBinding(DataBindingComponent bindingComponent, View root, Object[] skippedObjects) {
        // A local field count of 0 means onFieldChange() is never reached with a registered slot.
        super(bindingComponent, root, 0, (ImageView) skippedObjects[1]);

        this.mDirtyFlags = -1;

        this.scrollView = (NestedScrollView) skippedObjects[0];
        this.scrollView.setTag(null);
        // The tag on the root lets a later binding lookup on this view return this instance.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Starts with bit 0x01. With no variables, executeBindings() only clears it.
            this.mDirtyFlags = 1;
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
            // Sets the one bit, and executeBindings() clears it in the requested pass.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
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
