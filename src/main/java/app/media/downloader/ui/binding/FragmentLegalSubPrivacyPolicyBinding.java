package app.ui.binding;

import android.webkit.WebView;
import android.widget.ScrollView;

/**
 * Plain holder for a scroll view and its web view. Nothing is looked up here.
 */
public final class WebViewBinding {

    public final ScrollView scrollView;

    public final WebView webView;

    public WebViewBinding(ScrollView scrollView,
                          WebView webView) {
        this.scrollView = scrollView;
        this.webView = webView;
    }
}
