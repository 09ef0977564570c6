/*
 * ViewPager2 adapter whose page count and pages come straight from the public fragments list,
 * which the caller fills. Page state is kept by the given fragment's child fragment manager and
 * tied to that fragment's lifecycle.
 */
package app.home.post.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts the fragments shown by the pager.
 */
public final class HomePagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments = new ArrayList<>();


    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance at that index and builds no new fragment.
        return this.fragments.get(position);
    }

    public HomePagerAdapter(Fragment fa) {
        super(fa.getChildFragmentManager(), fa.getLifecycle());
        Intrinsics.checkNotNullParameter(fa, "fa");
    }
}
