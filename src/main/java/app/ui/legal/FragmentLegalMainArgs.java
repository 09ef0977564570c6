/*
 * Navigation arguments holder with one int, the view-pager position. fromBundle reads it from a
 * Bundle under the key "viewpager_location", and equals, hashCode and toString use that int alone,
 * so two holders with the same position are equal and share a hash.
 */
package app.ui.legal;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentLegalMainArgs implements NavArgs {
    public final int viewpagerLocation;

    public FragmentLegalMainArgs(int viewpagerLocation) {
        this.viewpagerLocation = viewpagerLocation;
    }

    public static final FragmentLegalMainArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(FragmentLegalMainArgs.class.getClassLoader());
        // The containsKey check supplies the default when the key is absent. A bundle without the
        // key yields 0, and one holding 2 yields 2.
        return new FragmentLegalMainArgs(bundle.containsKey("viewpager_location") ? bundle.getInt("viewpager_location") : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FragmentLegalMainArgs) && this.viewpagerLocation == ((FragmentLegalMainArgs) obj).viewpagerLocation;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.viewpagerLocation;
    }

    @Override
    public String toString() {
        return new StringBuilder("FragmentLegalMainArgs(viewpagerLocation=").append(this.viewpagerLocation).append(")").toString();
    }
}
