/*
 * Binds the login-success dialog's linear-layout root and its one request button. bind finds the
 * button by id and throws if it is absent, then casts the root and builds the binding. getRoot
 * returns that layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.button.MaterialButton;

/** View binding of dialog_connect_instagram_success: the login-success dialog. */
public final class DialogConnectInstagramSuccessBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton requestButton;

  public DialogConnectInstagramSuccessBinding(
      LinearLayout rootView,
      MaterialButton requestButton) {
    this.rootView = rootView;
    this.requestButton = requestButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Looks up each view by id; a missing one throws a NullPointerException that names it. */
  public static DialogConnectInstagramSuccessBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.request_button;
      MaterialButton requestButton = rootView.findViewById(id);
      if (requestButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException instead of the NullPointerException below.
      return new DialogConnectInstagramSuccessBinding((LinearLayout) rootView, requestButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
