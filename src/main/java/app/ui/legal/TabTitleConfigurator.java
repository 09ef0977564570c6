/*
 * Tab configuration strategy for TabLayoutMediator: each tab's text comes from the pager adapter's
 * titles at the tab's position. titles must hold an entry for every position the pager reports.
 */
package app.ui.legal;

import com.google.android.material.tabs.TabLayout;
import com.tallalin.android.mediadownloader.legal.FragmentLegalMain;

import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        tab.setText(this.owner.titles.get(position));
    }

    public final FragmentLegalMain.LegalPagerAdapter owner;

    public TabTitleConfigurator(FragmentLegalMain.LegalPagerAdapter legalPagerAdapter) {
        this.owner = legalPagerAdapter;
    }
}
