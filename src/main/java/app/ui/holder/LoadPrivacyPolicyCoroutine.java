/*
 * Sets up the privacy-policy WebView held in a fragment binding and loads one of two policy pages,
 * chosen by Defaults.themeDark. It has the same suspend-lambda shape as LoadLicensesCoroutine: the
 * body has no suspension points, and the static load method runs invokeSuspend directly with a
 * null completion. WebView calls must come from the thread that owns the view, so the caller of
 * load sets the thread.
 */
package app.ui.holder;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.media.downloader.ui.binding.FragmentLegalSubPrivacyPolicyBinding;

import app.audio.Defaults;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class LoadPrivacyPolicyCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The binding must already hold the inflated webView; nothing here creates or inflates it.
     */
    public final FragmentLegalSubPrivacyPolicyBinding binding;

    public LoadPrivacyPolicyCoroutine(FragmentLegalSubPrivacyPolicyBinding binding, Continuation completion) {
        super(2, completion);
        this.binding = binding;
    }

    /** Runs the body on the caller's thread (FragmentSubLegalPrivacyPolicy calls it on Main). */
    public static void load(FragmentLegalSubPrivacyPolicyBinding binding) {
        new LoadPrivacyPolicyCoroutine(binding, null).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Each new instance is bound to the same binding, so every run configures and reloads the
        // same WebView.
        return (Continuation<Unit>) (Continuation) new LoadPrivacyPolicyCoroutine(this.binding, completion);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> completion) {
        return ((LoadPrivacyPolicyCoroutine) (Object) create(obj, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String url;
        ResultKt.throwOnFailure(result);
        FragmentLegalSubPrivacyPolicyBinding webViewBinding = this.binding;
        WebView webView = webViewBinding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "binding.webView");
        webView.setVerticalScrollBarEnabled(true);
        WebSettings settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
        // getSettings() returns the view's single settings object, so changes made through
        // settings, settings2 and settings3 all apply to the same WebView. DOM storage and
        // JavaScript are enabled, and scripts may open windows without a user gesture.
        settings.setDomStorageEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings2 = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings2, "webView.settings");
        settings2.setJavaScriptEnabled(true);
        WebSettings settings3 = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings3, "webView.settings");
        settings3.setJavaScriptCanOpenWindowsAutomatically(true);
        // With a plain WebViewClient set, links followed in the page load inside this WebView
        // instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // Defaults.themeDark picks one of two policy pages; only the value 1 selects the first
        // one.
        if (Defaults.themeDark == 1) {
            url = "https://www.app-vendor.example/privacy_policy/AMOLED.html";
        } else {
            url = "https://www.app-vendor.example/privacy_policy/Light.html";
        }
        // loadUrl only starts the load; the page arrives after this method has already returned
        // Unit.
        webView.loadUrl(url);
        return Unit.INSTANCE;
    }
}
