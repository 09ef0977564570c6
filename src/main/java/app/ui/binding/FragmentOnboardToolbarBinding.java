package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Plain holder with no binding logic. Both fields are final and set once.
 */
public final class ToolbarHeader {
    public final LinearLayout rootLayout;
    public final MaterialToolbar toolbar;

    public ToolbarHeader(LinearLayout rootLayout, FragmentContainerView container, ScrollView main,
            AppBarLayout bar, MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

}
