/*
 * Binds the privacy policy layout, whose root is a scroll view holding one web view. inflate
 * builds the layout with no parent and passes it to bind. bind finds the web view by id, casts the
 * root to ScrollView and builds the binding, and getRoot returns that scroll view.
 */
package app.media.downloader.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.aromaticnectarineapps.instagramsaver.R;

/**
 * Views of the privacy policy page: a scroll view and its web view.
 */
public final class FragmentLegalSubPrivacyPolicyBinding implements ViewBinding {

    public final ScrollView scrollView;

    public final WebView webView;

    public FragmentLegalSubPrivacyPolicyBinding(ScrollView scrollView,
                          WebView webView) {
        this.scrollView = scrollView;
        this.webView = webView;
    }

    @Override
    public ScrollView getRoot() {
        return scrollView;
    }

    /**
     * The null parent and false attachToParent return the root detached, so the caller must add it
     * to a container itself.
     */
    public static FragmentLegalSubPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_legal_sub_privacy_policy, null, false));
    }

    /** Looks up each view by id; a missing one throws a NullPointerException that names it. */
    public static FragmentLegalSubPrivacyPolicyBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out with id still set to that view's id, which the single throw
        // below then names.
        missingId: {
            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentLegalSubPrivacyPolicyBinding((ScrollView) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
