/*
 * Binds the feedback dialog's linear-layout root and its two buttons. bind looks up button_nah and
 * then button_write_feedback, throwing for the first one that is absent. It then casts the root
 * and builds the binding with both buttons set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.button.MaterialButton;

/** View binding of dialog_feedback: the ask-for-feedback dialog. */
public final class DialogFeedbackBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton buttonNah;
  public final MaterialButton buttonWriteFeedback;

  public DialogFeedbackBinding(
      LinearLayout rootView,
      MaterialButton buttonNah,
      MaterialButton buttonWriteFeedback) {
    this.rootView = rootView;
    this.buttonNah = buttonNah;
    this.buttonWriteFeedback = buttonWriteFeedback;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Looks up each view by id; a missing one throws a NullPointerException that names it. */
  public static DialogFeedbackBinding bind(View rootView) {
    int id;
    missingId: {
      // button_nah is checked first, so when both buttons are missing the thrown message names
      // button_nah.
      id = R.id.button_nah;
      MaterialButton buttonNah = rootView.findViewById(id);
      if (buttonNah == null) {
        break missingId;
      }

      id = R.id.button_write_feedback;
      MaterialButton buttonWriteFeedback = rootView.findViewById(id);
      if (buttonWriteFeedback == null) {
        break missingId;
      }

      return new DialogFeedbackBinding((LinearLayout) rootView, buttonNah, buttonWriteFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
