package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import xyz.schwaab.avvylib.AvatarView;

/**
 * Home screen binding with no bound variables or observed fields, so c() only clears flags and k()
 * always returns false.
 */
public class HomeBinding extends HomeBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 10. Slot 0 is the root and is cast to LinearLayout, and every cast
        // below must match the view at its slot.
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

    public HomeBinding(q0.k.d bindingComponent, View root) {
        // 11 is one more than the highest slot, which is 10.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 11, sViewsWithIds));
    }

    private HomeBinding(q0.k.d bindingComponent, View root, Object[] skippedObjects) {
        super(bindingComponent, root, 0, (AvatarView) skippedObjects[6],
                (FloatingActionButton) skippedObjects[7], (MaterialButton) skippedObjects[8],
                (CoordinatorLayout) skippedObjects[1], (FrameLayout) skippedObjects[5],
                (FrameLayout) skippedObjects[9], (AppBarLayout) skippedObjects[2],
                (FragmentContainerView) skippedObjects[10], (TextInputEditText) skippedObjects[4],
                (TextInputLayout) skippedObjects[3]);

        this.mDirtyFlags = -1;

        this.rootLayout = (LinearLayout) skippedObjects[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 0x02 is the only flag ever set. f() reports it as pending until c() clears it.
            this.mDirtyFlags = 2;
        }
        n();
    }

    @Override
    public void c() {

        // There is nothing to apply, and clearing the flags makes f() return false afterwards.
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
