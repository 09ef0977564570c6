/*
 * Inflates the confirmation dialog layout and keeps references to its root, message text and
 * request button. inflate checks the required views in a fixed order. The first one missing leaves
 * the labeled block with id still holding its resource id, and that id becomes a readable resource
 * name in the exception. The title view must exist but is not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogAreYouSureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialButton requestButton;

  /**
   * permissionRequestTitle is taken only so inflate can pass it along, and it is then dropped.
   */
  public DialogAreYouSureBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView messageText, @NonNull TextView permissionRequestTitle,
      @NonNull MaterialButton requestButton) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.requestButton = requestButton;
  }

  /**
   * Returns the same object as the messageText field.
   */
  public MaterialTextView getAreYouSureMessage() {
    return messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreYouSureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the inflated root comes back detached and the
    // caller decides where it goes.
    View rootView = inflater.inflate(R.layout.dialog_are_you_sure, null, false);
    int id;
    missingId: {
      id = R.id.are_you_sure_message;
      MaterialTextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.permission_request_title;
      TextView permissionRequestTitle = rootView.findViewById(id);
      if (permissionRequestTitle == null) {
        break missingId;
      }

      id = R.id.request_button;
      MaterialButton requestButton = rootView.findViewById(id);
      if (requestButton == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DialogAreYouSureBinding((LinearLayout) rootView, messageText,
          permissionRequestTitle, requestButton);
    }
    // id still holds whichever lookup failed, so the message names that view's resource, such as
    // the request button when only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
