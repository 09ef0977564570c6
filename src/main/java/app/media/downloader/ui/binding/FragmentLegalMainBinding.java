package app.ui.binding;

import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class MainTabsBinding {

    public final LinearLayout rootLayout;

    public final MaterialToolbar toolbar;
    public final ViewPager2 pager;
    public final TabLayout tabs;

    public MainTabsBinding(LinearLayout rootView,
                           AppBarLayout appBar,
                           CoordinatorLayout coordinator,
                           ViewPager2 pager,
                           TabLayout tabs,
                           MaterialToolbar toolbar) {
        this.rootLayout = rootView;
        this.pager = pager;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }
}
