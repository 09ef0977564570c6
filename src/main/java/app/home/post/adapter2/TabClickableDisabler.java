package app.home.post.adapter2;

import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import r0.e.b.d.y.e;

import t0.x.c.k;

/**
 * Makes the tabs not clickable.
 */
public final class TabClickableDisabler implements e {
    /**
     * Shared instance, since the class keeps no fields.
     */
    public static final TabClickableDisabler INSTANCE = new TabClickableDisabler();

    @Override
    public final void a(TabLayout.f tab, int position) {
        k.e(tab, "tab");
        LinearLayout view = tab.g;
        k.d(view, "tab.view");
        // Taps on the tab view no longer produce click events.
        view.setClickable(false);
    }
}
