/*
 * Concrete binding whose layout holds a single RecyclerView, passed to RecyclerBinding as its only
 * view; it has no variables, and executeBindings just clears the pending flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aromaticnectarineapps.instagramsaver.R;

import androidx.databinding.DataBindingComponent;

public class ListBinding extends RecyclerBinding {

    public long dirtyFlags = -1L;

    public ListBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings with one slot returns the RecyclerView at index 0; that view must be of this
        // type or the cast throws.
        super(bindingComponent, view, 0, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);

        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // 1 marks a first bind as pending; invalidateAll resets the flag to the same value.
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
