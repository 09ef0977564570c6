/*
 * Concrete binding for a layout with a text view and a check image under a root linear layout; it
 * maps the three views once, passes the image and text to its superclass and keeps no variables.
 * Its dirty flag is set to 1 at construction and by invalidateAll, and executeBindings only clears
 * it, so a rebind writes nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;

import androidx.databinding.DataBindingComponent;

public class CheckableItemBinding extends ViewOnboardingStoryTwoBinding {

    /**
     * Maps view ids to slots in the array that mapBindings returns; slot 0 holds the root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.check, 2);
    }

    public CheckableItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // the views are mapped once and handed on to the superclass
    private CheckableItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is the check image and slot 1 the text view, matching the id table above.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (TextView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // Setting 1 marks a bind as pending, so hasPendingBindings reports true until
        // executeBindings runs.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
