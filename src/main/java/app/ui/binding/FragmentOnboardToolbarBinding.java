/*
 * Binds the how-to screen's linear-layout root and its toolbar. inflate builds
 * fragment_onboard_toolbar without a parent and calls bind. bind requires the fragment container,
 * scroll view, app bar and toolbar, in that order, before it casts the root and constructs the
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the how-to screen: a toolbar over the tutorial. Both fields are final and set once.
 */
public final class FragmentOnboardToolbarBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final MaterialToolbar toolbar;

    /**
     * The container, scroll view and app bar come in the order bind finds them, but only the root
     * and toolbar are assigned. Any null passed here by a direct caller is stored as is.
     */
    public FragmentOnboardToolbarBinding(LinearLayout rootLayout, FragmentContainerView container, ScrollView howToScrollView,
            AppBarLayout bar, MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static FragmentOnboardToolbarBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_onboard_toolbar, null, false));
    }

    /** Looks up each view by id; a missing one throws a NullPointerException that names it. */
    public static FragmentOnboardToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            // If only the toolbar is missing, the first three checks pass and id ends as
            // R.id.toolbar, so the exception names that entry.
            id = R.id.fragment_container_how_to;
            FragmentContainerView container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.how_to_scroll_view;
            ScrollView howToScrollView = rootView.findViewById(id);
            if (howToScrollView == null) {
                break missingId;
            }

            id = R.id.main_toolbar_appbar;
            AppBarLayout bar = rootView.findViewById(id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentOnboardToolbarBinding((LinearLayout) rootView, container, howToScrollView, bar, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
