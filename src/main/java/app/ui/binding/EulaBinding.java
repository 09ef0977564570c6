/*
 * Data binding for the EULA screen. It has no variables and observes nothing. The public
 * constructor maps the tagged views into an array, and the private one casts them and hands the
 * two text views to EulaBindingBase. Each rebind only clears the single dirty bit, so
 * hasPendingBindings() reports true only between a request and the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.textview.MaterialTextView;

public class EulaBinding extends EulaBindingBase {

    /**
     * Maps layout ids to slots in the array that mapBindings fills: slot 1 for the EULA text and
     * slot 2 for the email text. Slot 0, used for the scroll view, is not in this map.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eula, 1);
        sViewsWithIds.put(R.id.eula_email, 2);
    }

    public final NestedScrollView scrollView;
    public long mDirtyFlags;

    public EulaBinding(DataBindingComponent bindingComponent, View root) {
        // An array size of 3 covers slots 0 to 2, which the private constructor then casts to
        // their view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private EulaBinding(DataBindingComponent bindingComponent, View root, Object[] skippedObjects) {
        super(bindingComponent, root, 0, (MaterialTextView) skippedObjects[1],
                (MaterialTextView) skippedObjects[2]);

        this.mDirtyFlags = -1;

        this.scrollView = (NestedScrollView) skippedObjects[0];
        this.scrollView.setTag(null);
        // Tagging the root with this binding lets a later binding lookup on the same view return
        // this instance.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Unlike most bindings here, this one starts with bit 0x01. executeBindings() clears it
            // either way.
            this.mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    protected void executeBindings() {

        // There are no variables to apply, and clearing the flags makes hasPendingBindings()
        // return false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the one bit used by this binding, and the rebind that follows clears it again
            // in executeBindings().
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
