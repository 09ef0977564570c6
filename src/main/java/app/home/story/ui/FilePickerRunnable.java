package app.home.story.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.aromaticnectarineapps.instagramsaver.R;
import com.tallalin.android.mediadownloader.home.story.StoryFragment;

/**
 * Opens a folder picker configured through the option fields, then registers a callback for the
 * chosen path.
 */
public final class FilePickerRunnable implements Runnable {
    public final StoryFragment fragment;

    @Override
    public final void run() {
        r0.c.a.n.a options = new r0.c.a.n.a();
        FragmentActivity parentActivity = fragment.requireActivity();
        Activity activity = fragment.requireActivity();
        // Uses the activity's platform FragmentManager, not the AndroidX one.
        options.a = activity.getFragmentManager();
        options.e = false;
        options.b = true;
        options.c = false;
        options.f = true;
        options.g = false;
        options.h = false;
        options.i = false;
        options.j = false;
        options.k = false;
        options.o = null;
        options.q = null;
        options.d = 2.0F;
        options.l = false;
        options.m = false;
        options.n = "dir";
        options.p = parentActivity.getResources().getIntArray(R.array.default_light);
        new r0.c.a.h(parentActivity, options).a();
        // The callback is a static field set after the picker is created. A later picker replaces
        // it for every open picker.
        r0.c.a.h.e = new StoryPathCallback(this);
    }

    public FilePickerRunnable(StoryFragment fragment) {
        this.fragment = fragment;
    }
}
