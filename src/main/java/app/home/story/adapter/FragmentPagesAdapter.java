package app.home.story.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves its pages from a list of fragments, one fragment per position
 *
 * @property fragments The list of fragments.
 */
public final class FragmentPagesAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public FragmentPagesAdapter(Fragment fa) {
        super(fa.getChildFragmentManager(), fa.getLifecycle());
        // Starts empty, so the page count is 0 until fragments are added.
        this.fragments = new ArrayList();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fa, "fa");
    }

    /**
     * Return the number of items in the data set held by the adapter.
     *
     * @return The number of items in the data set held by the adapter.
     */
    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        // Positions map straight to list indexes; a position outside 0..size-1 throws
        // IndexOutOfBoundsException.
        return this.fragments.get(position);
    }
}
