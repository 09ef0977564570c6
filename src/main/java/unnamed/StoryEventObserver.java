package unnamed;

import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.snackbar.Snackbar;
import com.tallalin.android.mediadownloader.home.story.StoryFragment;

import t0.x.c.k;

/**
 * Shows a short snackbar for one view-model event, chosen by kind: 0 network_error, 1
 * saved_story_to, 2 general_error, 3 cleared_filters, 4 already_in_db. Any other kind ends in
 * throw null, which raises NullPointerException.
 */
public final class StoryEventObserver<T> implements q0.r.u {
    public final int kind;
    public final Object fragment;

    public StoryEventObserver(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Only a value that k.a accepts against Boolean.TRUE does anything. Any other value, including
     * null or FALSE, returns without a snackbar.
     */
    @Override // q0.r.u
    public final void d(Object value) {
        ViewDataBinding binding;
        Boolean falseValue = Boolean.FALSE;
        Boolean trueValue = Boolean.TRUE;
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            throw null;
                        }
                        if (k.a(value, trueValue)) {
                            binding = ((StoryFragment) this.fragment).binding;
                            // The binding must be set when this runs. A null binding ends in throw
                            // null, so the observer should only fire while the fragment's view
                            // exists.
                            if (binding != null) {
                                // -1 is Snackbar.LENGTH_SHORT. The snackbar is anchored on
                                // binding.f.
                                Snackbar errSnack = Snackbar.h(binding.f, R.string.already_in_db, -1);
                                k.d(errSnack, "Snackbar.make(binding.ro…b, Snackbar.LENGTH_SHORT)");
                                errSnack.k();
                                // FALSE goes to the event that matches this kind. If a kind were
                                // paired with the wrong event, a different event would get FALSE
                                // and this one would be left as it is.
                                StoryFragment.getHomeStoryViewModel((StoryFragment) this.fragment).alreadyInDbEvent.j(falseValue);
                                return;
                            }
                            k.k("binding");
                            throw null;
                        }
                    } else if (k.a(value, trueValue)) {
                        binding = ((StoryFragment) this.fragment).binding;
                        if (binding != null) {
                            Snackbar errSnack2 = Snackbar.h(binding.f, R.string.cleared_filters, -1);
                            k.d(errSnack2, "Snackbar.make(binding.ro…s, Snackbar.LENGTH_SHORT)");
                            errSnack2.k();
                            StoryFragment.getHomeStoryViewModel((StoryFragment) this.fragment).clearedFiltersEvent.j(falseValue);
                            return;
                        }
                        k.k("binding");
                        throw null;
                    }
                } else if (k.a(value, trueValue)) {
                    binding = ((StoryFragment) this.fragment).binding;
                    if (binding != null) {
                        Snackbar errSnack3 = Snackbar.h(binding.f, R.string.general_error, -1);
                        k.d(errSnack3, "Snackbar.make(binding.ro…r, Snackbar.LENGTH_SHORT)");
                        errSnack3.k();
                        StoryFragment.getHomeStoryViewModel((StoryFragment) this.fragment).generalErrorEvent.j(falseValue);
                        return;
                    }
                    k.k("binding");
                    throw null;
                }
            } else if (k.a(value, trueValue)) {
                binding = ((StoryFragment) this.fragment).binding;
                if (binding != null) {
                    Snackbar errSnack4 = Snackbar.h(binding.f, R.string.saved_story_to, -1);
                    k.d(errSnack4, "Snackbar.make(binding.ro…o, Snackbar.LENGTH_SHORT)");
                    errSnack4.k();
                    StoryFragment.getHomeStoryViewModel((StoryFragment) this.fragment).savedStoryEvent.j(falseValue);
                    return;
                }
                k.k("binding");
                throw null;
            }
        } else if (k.a(value, trueValue)) {
            binding = ((StoryFragment) this.fragment).binding;
            if (binding != null) {
                Snackbar errSnack5 = Snackbar.h(binding.f, R.string.network_error, -1);
                k.d(errSnack5, "Snackbar.make(binding.ro…r, Snackbar.LENGTH_SHORT)");
                errSnack5.k();
                StoryFragment.getHomeStoryViewModel((StoryFragment) this.fragment).networkErrorEvent.j(falseValue);
                return;
            }
            k.k("binding");
            throw null;
        }
    }
}
