/*
 * Binds the legal screen's layout. bind looks up the app bar, coordinator, pager, tabs and toolbar
 * by id in that order, and the first one missing throws a NullPointerException that names it.
 * inflate inflates the layout without a parent and passes it to bind. The pager, tabs and toolbar
 * are kept as fields, and each is also returned by a getter.
 */
package app.media.downloader.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * The root must be a LinearLayout, because bind casts it.
 */
public final class FragmentLegalMainBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final MaterialToolbar toolbar;
    public final ViewPager2 pager;
    public final TabLayout tabs;

    public FragmentLegalMainBinding(LinearLayout rootView,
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

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same object as toolbar, and the pager and tabs getters below do the same for
     * their fields.
     */
    public MaterialToolbar getToolbarLegal() {
        return toolbar;
    }

    public ViewPager2 getLegalViewpager() {
        return pager;
    }

    public TabLayout getTabsLegal() {
        return tabs;
    }

    public static FragmentLegalMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_legal_main, null, false));
    }

    /** Looks up each view by id; a missing one throws a NullPointerException that names it. */
    public static FragmentLegalMainBinding bind(View rootView) {
        int id;
        // id holds the id of the latest lookup, so a break reports the view that was not found.
        // With two views missing, only the first in this order is named.
        missingId: {
            // The app bar and coordinator have to exist for bind to succeed.
            id = R.id.appbar_legal;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.coordinator_legal;
            CoordinatorLayout coordinator = rootView.findViewById(id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.legal_viewpager;
            ViewPager2 legalViewpager = rootView.findViewById(id);
            if (legalViewpager == null) {
                break missingId;
            }

            id = R.id.tabs_legal;
            TabLayout tabsLegal = rootView.findViewById(id);
            if (tabsLegal == null) {
                break missingId;
            }

            id = R.id.toolbar_legal;
            MaterialToolbar toolbarLegal = rootView.findViewById(id);
            if (toolbarLegal == null) {
                break missingId;
            }

            return new FragmentLegalMainBinding((LinearLayout) rootView, appBar, coordinator, legalViewpager, tabsLegal, toolbarLegal);
        }
        // getResourceName gives the full resource name, with package, type and entry, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
