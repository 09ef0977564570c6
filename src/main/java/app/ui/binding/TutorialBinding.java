package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;

public class TutorialBinding extends TutorialBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // The image takes slot 1. Slot 0 is the root scroll view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_tutorial, 1);
    }

    public final NestedScrollView scrollView;
    public long mDirtyFlags;

    public TutorialBinding(q0.k.d bindingComponent, View root) {
        // There are 2 slots: the root and the image.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 2, sViewsWithIds));
    }

    private TutorialBinding(q0.k.d bindingComponent, View root, Object[] skippedObjects) {
        super(bindingComponent, root, 0, (ImageView) skippedObjects[1]);

        this.mDirtyFlags = -1;

        this.scrollView = (NestedScrollView) skippedObjects[0];
        this.scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Starts with bit 0x01. With no variables, c() only clears it.
            this.mDirtyFlags = 1;
        }

        n();
    }

    @Override
    public void c() {

        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean f() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean k(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
