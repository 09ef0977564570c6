/*
 * Binds the no-internet view, a linear layout holding a retry button, an icon and a message.
 * inflate builds the layout without a parent and hands it to bind. bind checks the three views in
 * a fixed order and throws for the first one absent, then casts the root and builds the binding.
 * The button and message are reachable both as public fields and through the two getters.
 */
package app.media.downloader.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ViewNoInternetBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final MaterialButton retryButton;
    public final MaterialTextView messageText;

    /**
     * References are assigned as passed, with no checks; bind is the path that ensures none of
     * them is null.
     */
    public ViewNoInternetBinding(LinearLayout rootView,
                             MaterialButton retryButton,
                             ImageView noInternetIcon,
                             MaterialTextView messageText) {
        this.rootLayout = rootView;

        this.retryButton = retryButton;
        this.messageText = messageText;
    }

    /**
     * Looks up each required view and fails early with a NullPointerException that names the
     * missing id.
     */
    public static ViewNoInternetBinding bind(View rootView) {

        // Lookups run in the order button, icon, message. If both the button and the message are
        // missing, the exception names button_try_again, and the message is never reached.
        MaterialButton retryButton;
        retryButton = rootView.findViewById(R.id.button_try_again);

        if (retryButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.button_try_again)));
        }

        ImageView noInternetIcon;
        noInternetIcon = rootView.findViewById(R.id.no_internet_icon);

        // The icon is checked, so a layout without it fails here, but it is not stored.
        if (noInternetIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.no_internet_icon)));
        }

        MaterialTextView messageText;
        messageText = rootView.findViewById(R.id.please_go_online);

        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.please_go_online)));
        }

        // The root is cast to LinearLayout, so any other root type throws ClassCastException here.
        return new ViewNoInternetBinding((LinearLayout) rootView, retryButton, noInternetIcon, messageText);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same object as the public retryButton field, as getPleaseGoOnline does for
     * messageText.
     */
    public MaterialButton getButtonTryAgain() {
        return retryButton;
    }

    public MaterialTextView getPleaseGoOnline() {
        return messageText;
    }

    /**
     * With a null parent the root's layout_ attributes have no parent to resolve against until the
     * caller attaches the view.
     */
    public static ViewNoInternetBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.view_no_internet, null, false));
    }
}
