/*
 * Tab configuration strategy for TabLayoutMediator, which calls it for each tab it creates. It
 * only makes the tab's view unclickable, so tapping a tab does not select it. The position is
 * ignored, and the stateless singleton can be shared.
 */
package app.home.post.adapter2;

import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes the tabs not clickable.
 */
public final class TabClickableDisabler implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabClickableDisabler INSTANCE = new TabClickableDisabler();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        LinearLayout view = tab.view;
        Intrinsics.checkNotNullExpressionValue(view, "tab.view");
        view.setClickable(false);
    }
}
