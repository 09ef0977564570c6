package app.ui.binding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class WebToolbarBinding {

    public final LinearLayout rootLayout;

    public final MaterialToolbar toolbar;

    public final WebView webView;

    /**
     * The app bar is accepted but not stored, so only the root, the toolbar and the web view can
     * be reached.
     */
    public WebToolbarBinding(LinearLayout rootView,
                             AppBarLayout appBar,
                             MaterialToolbar toolbar,
                             WebView webView) {
        this.rootLayout = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
