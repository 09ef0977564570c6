/*
 * Binding for a story row with an author name, avatar, frame and story image, which declares no
 * layout variables: setVariable() accepts no id and executeBindings() only clears the dirty flags.
 * Its work is to locate the views, hand them to AvatarRowBinding and register itself on the root
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;

import xyz.schwaab.avvylib.AvatarView;

public class StoryItemBinding2 extends AvatarRowBinding {

    /**
     * Views found by id rather than by binding tag, stored at indices 1 to 4 by mapBindings();
     * index 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.frameLayout, 1);
        StoryItemBinding2.sViewsWithIds.put(R.id.avatar_view, 2);
        StoryItemBinding2.sViewsWithIds.put(R.id.img_story, 3);
        StoryItemBinding2.sViewsWithIds.put(R.id.author_name, 4);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public StoryItemBinding2(DataBindingComponent bindingComponent, View view) {
        // 5 slots: the root plus the four views mapped by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, StoryItemBinding2.sViewsWithIds));
    }

    private StoryItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[4], (AvatarView) bindings[2],
                (FrameLayout) bindings[1], (ImageView) bindings[3]);

        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so later lookups of that view return this instance.
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // 2 marks the initial pass. executeBindings() only clears it, since nothing depends
            // on it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // There are no variables, so the pass has nothing to apply beyond resetting the flags.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so any variable set on this binding is rejected.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between a constructor or invalidateAll() call and the next pass.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
