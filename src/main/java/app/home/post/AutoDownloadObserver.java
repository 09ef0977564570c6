/*
 * Reacts to a LiveData update by auto-submitting one stored URL. When the view model reports no
 * entry for that URL's shortcode, it puts the URL in the input field, hands it to saveUrl and
 * shows a short Snackbar. The update value itself does not affect the outcome.
 */
package app.home.post;

import androidx.lifecycle.Observer;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.snackbar.Snackbar;
import com.tallalin.android.mediadownloader.home.post.PostFragment;

import java.util.List;

public final class AutoDownloadObserver implements Observer<Object> {
    public final PostFragment.AutoDownloadHandler handler;
    public final String url;

    public AutoDownloadObserver(PostFragment.AutoDownloadHandler handler, String url) {
        this.handler = handler;
        this.url = url;
    }

    @Override
    public void onChanged(Object obj) {
        List itemList = (List) obj;
        // The shortcode is extracted from the URL first and then looked up, so a shortcode that is
        // already present makes this update do nothing at all.
        if (!PostFragment.getViewModel(handler.fragment).containsShortcode(PostFragment.getViewModel(handler.fragment).extractShortcode(url))) {

            // insert url into input
            PostFragment.getBinding(handler.fragment).textInput.setText(url);
            // The text field is filled before saving, so the visible input matches the URL being
            // saved.
            PostFragment.getViewModel(handler.fragment).saveUrl(url);

            Snackbar.make(PostFragment.getBinding(handler.fragment).getRoot(), R.string.auto_download, Snackbar.LENGTH_SHORT).show();
        }
    }
}
