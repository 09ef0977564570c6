/*
 * Concrete binding for a layout with a button and three text views under a constraint-layout root;
 * the five views are located once and the four non-root ones are handed to the superclass. It has
 * no variables: the dirty flag starts at 1 to request one bind, and executeBindings only clears it
 * without writing to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

public class ItemButtonBinding extends ViewOnboardingStoryBinding  {

    /**
     * Ids map to slots 1 to 4 of the array that mapBindings returns; its size of 5 leaves slot 0
     * for the root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 1);
        sViewsWithIds.put(R.id.textView4, 2);
        sViewsWithIds.put(R.id.button, 3);
        sViewsWithIds.put(R.id.textView3, 4);
    }

    public ItemButtonBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    // the views are mapped once and handed on to the superclass
    private ItemButtonBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go to the superclass in its parameter order: the button from slot 3, then text
        // views from slots 1, 4 and 2.
        super(bindingComponent, view, 0, (MaterialButton) bindings[3], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets a later lookup from the view return it instead
        // of binding the view again.
        view.setTag(R.id.dataBinding, this);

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
