package app.ui.holder;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tallalin.android.mediadownloader.legal.sub.PrivacyPolicyLoadCoroutine;

import app.media.downloader.ui.binding.FragmentLegalSubPrivacyPolicyBinding;

import app.audio.Defaults;

import t0.r;
import t0.v.o.a.h;
import t0.x.c.k;

import u0.a.d0;

/**
 * Coroutine body that sets up the privacy policy WebView and loads the page.
 */
public final class LoadPrivacyPolicyCoroutine extends h implements t0.x.b.c<d0, t0.v.e<? super r>, Object> {
    public final PrivacyPolicyLoadCoroutine parent;

    public LoadPrivacyPolicyCoroutine(PrivacyPolicyLoadCoroutine privacyPolicyLoadCoroutine, t0.v.e completion) {
        super(2, completion);
        this.parent = privacyPolicyLoadCoroutine;
    }

    @Override
    public final t0.v.e<r> a(Object obj, t0.v.e<?> completion) {
        k.e(completion, "completion");
        return (t0.v.e<r>) (t0.v.e) new LoadPrivacyPolicyCoroutine(this.parent, completion);
    }

    @Override
    public final Object i(Object obj, Object completion) {
        return ((LoadPrivacyPolicyCoroutine) a(obj, (t0.v.e) completion)).e(r.a);
    }

    @Override
    public final Object e(Object result) {
        String str;
        r0.e.b.d.a.b4(result);
        FragmentLegalSubPrivacyPolicyBinding webViewBinding = (FragmentLegalSubPrivacyPolicyBinding) this.parent.holder.f;
        WebView webView = webViewBinding.webView;
        k.d(webView, "binding.webView");
        // All settings below are applied before loadUrl, so the first page load already uses them.
        webView.setVerticalScrollBarEnabled(true);
        WebSettings settings = webView.getSettings();
        k.d(settings, "webView.settings");
        settings.setDomStorageEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings2 = webView.getSettings();
        k.d(settings2, "webView.settings");
        // JavaScript and DOM storage are turned on before the page loads.
        settings2.setJavaScriptEnabled(true);
        WebSettings settings3 = webView.getSettings();
        k.d(settings3, "webView.settings");
        settings3.setJavaScriptCanOpenWindowsAutomatically(true);
        // With a WebViewClient set, links open inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // Defaults.UNSET_VALUE picks one of two policy pages; only the value 1 selects the first
        // one.
        if (Defaults.UNSET_VALUE == 1) {
            str = "https://www.app-vendor.example/privacy_policy/AMOLED.html";
        } else {
            str = "https://www.app-vendor.example/privacy_policy/Light.html";
        }
        webView.loadUrl(str);
        return r.a;
    }
}
