package app.ui.legal;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import t0.x.c.l;

public final class FragmentArgumentsSupplier extends l implements t0.x.b.a<Bundle> {
    @Override
    public final Bundle a() {
        Bundle arguments = this.fragment.j_2;
        if (arguments != null) {
            return arguments;
        }
        // IllegalStateException names the fragment to show which one lacked arguments.
        throw new IllegalStateException(r0.a.b.a.a.C("Fragment ").append(this.fragment).append(" has null arguments").toString());
    }

    public final Fragment fragment;

    public FragmentArgumentsSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
