package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class NoInternetBinding {

    public final LinearLayout rootLayout;

    public final MaterialButton retryButton;
    public final MaterialTextView messageText;

    public NoInternetBinding(LinearLayout rootView,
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
    public static NoInternetBinding bind(View rootView) {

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
        return new NoInternetBinding((LinearLayout) rootView, retryButton, noInternetIcon, messageText);
    }
}
