/*
 * View binding for a layout that holds an app bar, a toolbar and a web view. bind() finds each
 * view by id and fails with the name of the first one it cannot find. inflate() builds the layout
 * without a parent and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.aromaticnectarineapps.instagramsaver.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class WebToolbarBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final MaterialToolbar toolbar;

    public final WebView webView;

    public WebToolbarBinding(LinearLayout rootView,
                             AppBarLayout appBar,
                             MaterialToolbar toolbar,
                             WebView webView) {
        this.rootLayout = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static WebToolbarBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, so the root gets no parent layout
        // parameters until the caller adds it.
        return bind(inflater.inflate(R.layout.fragment_login, null, false));
    }

    /** Looks up each view by id; a missing one throws a NullPointerException that names it. */
    public static WebToolbarBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of the block while id still holds the id that was missing,
        // so the code after the block reports the right name.
        missingId: {
            id = R.id.appbar_login;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so binding a root of another type throws
            // ClassCastException.
            return new WebToolbarBinding((LinearLayout) rootView, appBar, toolbar, webView);
        }
        // Turns the missing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
