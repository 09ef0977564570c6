package app.ui.legal;

import com.google.android.material.tabs.TabLayout;
import com.tallalin.android.mediadownloader.legal.FragmentLegalMain;

import r0.e.b.d.y.e;

import t0.x.c.k;

public final class TabTitleConfigurator implements e {
    @Override
    public final void a(TabLayout.f tab, int i) {
        k.e(tab, "tab");
        // Every tab position needs a matching entry in titles.
        tab.a((String) this.owner.titles.get(i));
    }

    public final FragmentLegalMain.LegalPagerAdapter owner;

    public TabTitleConfigurator(FragmentLegalMain.LegalPagerAdapter legalPagerAdapter) {
        this.owner = legalPagerAdapter;
    }
}
