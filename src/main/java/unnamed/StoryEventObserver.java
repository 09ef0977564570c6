/*
 * Turns one-shot Boolean events from a story screen's view model into short snackbars, with the
 * kind picking the event and the message: 0 network error, 1 saved story, 2 general error, 3
 * cleared filters, 4 already in database. On TRUE it shows the snackbar on the fragment's binding
 * root and sets that same event back to FALSE. An observer that later receives the latest value
 * again, for example after the fragment restarts, then sees FALSE and shows nothing.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.snackbar.Snackbar;
import com.tallalin.android.mediadownloader.home.story.StoryFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StoryEventObserver implements Observer {
    public final int kind;
    public final Object fragment;

    public StoryEventObserver(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Only a value that Intrinsics.areEqual accepts against Boolean.TRUE does anything. Any other value, including
     * null or FALSE, returns without a snackbar.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        ViewDataBinding binding;
        Boolean falseValue = Boolean.FALSE;
        Boolean trueValue = Boolean.TRUE;
        int kind = this.kind;
        // The nested checks test kind 0 first and kind 4 last. Any kind outside 0 to 4 reaches
        // throw null and a NullPointerException.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            throw null;
                        }
                        // Kind 4 follows the same show-then-reset steps as every other branch and
                        // differs only in its message and event field.
                        if (Intrinsics.areEqual(value, trueValue)) {
                            binding = ((StoryFragment) this.fragment).binding;
                            if (binding != null) {
                                // The snackbar is anchored on binding.getRoot().
                                Snackbar snackbar = Snackbar.make(binding.getRoot(), R.string.already_in_db, Snackbar.LENGTH_SHORT);
                                Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(binding.ro…b, Snackbar.LENGTH_SHORT)");
                                snackbar.show();
                                // Resetting to FALSE can notify this observer again, and a FALSE
                                // value passes through every branch without effect.
                                StoryFragment.getHomeStoryViewModel((StoryFragment) this.fragment).alreadyInDbEvent.setValue(falseValue);
                                return;
                            }
                            // binding is checked in each branch because the fragment's field can
                            // still be null. throwUninitializedPropertyAccessException always
                            // throws an exception naming "binding", so the throw null after it is
                            // never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (Intrinsics.areEqual(value, trueValue)) {
                        binding = ((StoryFragment) this.fragment).binding;
                        if (binding != null) {
                            Snackbar snackbar = Snackbar.make(binding.getRoot(), R.string.cleared_filters, Snackbar.LENGTH_SHORT);
                            Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(binding.ro…s, Snackbar.LENGTH_SHORT)");
                            snackbar.show();
                            StoryFragment.getHomeStoryViewModel((StoryFragment) this.fragment).clearedFiltersEvent.setValue(falseValue);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(value, trueValue)) {
                    binding = ((StoryFragment) this.fragment).binding;
                    if (binding != null) {
                        Snackbar snackbar = Snackbar.make(binding.getRoot(), R.string.general_error, Snackbar.LENGTH_SHORT);
                        Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(binding.ro…r, Snackbar.LENGTH_SHORT)");
                        snackbar.show();
                        StoryFragment.getHomeStoryViewModel((StoryFragment) this.fragment).generalErrorEvent.setValue(falseValue);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else if (Intrinsics.areEqual(value, trueValue)) {
                binding = ((StoryFragment) this.fragment).binding;
                if (binding != null) {
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), R.string.saved_story_to, Snackbar.LENGTH_SHORT);
                    Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(binding.ro…o, Snackbar.LENGTH_SHORT)");
                    snackbar.show();
                    StoryFragment.getHomeStoryViewModel((StoryFragment) this.fragment).savedStoryEvent.setValue(falseValue);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (Intrinsics.areEqual(value, trueValue)) {
            binding = ((StoryFragment) this.fragment).binding;
            if (binding != null) {
                Snackbar snackbar = Snackbar.make(binding.getRoot(), R.string.network_error, Snackbar.LENGTH_SHORT);
                Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(binding.ro…r, Snackbar.LENGTH_SHORT)");
                snackbar.show();
                StoryFragment.getHomeStoryViewModel((StoryFragment) this.fragment).networkErrorEvent.setValue(falseValue);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
