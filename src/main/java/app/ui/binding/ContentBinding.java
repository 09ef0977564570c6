/*
 * Holds ready-made references to a screen's root LinearLayout, its no-internet sub-binding and its
 * toolbar as final fields, so callers can reach them without looking up views.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.media.downloader.ui.binding.ViewNoInternetBinding;

public final class ContentBinding {

    public final LinearLayout rootLayout;

    public final ViewNoInternetBinding noInternet;

    public final MaterialToolbar toolbar;

    /**
     * Takes views that the caller has already found and cast; no lookup or null check happens
     * here.
     */
    public ContentBinding(LinearLayout rootView,
                          ViewNoInternetBinding noInternetLayout,
                          AppBarLayout appBar,
                          MaterialToolbar toolbar) {
        this.rootLayout = rootView;
        this.noInternet = noInternetLayout;
        this.toolbar = toolbar;
    }
}
