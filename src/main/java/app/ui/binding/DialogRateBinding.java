/*
 * Binds the review dialog's linear-layout root and its two buttons. bind requires button_nah and
 * button_write_review, checked in that order, then casts the root and builds the binding that
 * getRoot and the public fields expose.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.button.MaterialButton;

/** View binding of dialog_rate: the ask-for-a-review dialog. */
public final class DialogRateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton buttonNah;
  public final MaterialButton buttonWriteReview;

  public DialogRateBinding(
      LinearLayout rootView,
      MaterialButton buttonNah,
      MaterialButton buttonWriteReview) {
    this.rootView = rootView;
    this.buttonNah = buttonNah;
    this.buttonWriteReview = buttonWriteReview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Looks up each view by id; a missing one throws a NullPointerException that names it. */
  public static DialogRateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_nah;
      MaterialButton buttonNah = rootView.findViewById(id);
      if (buttonNah == null) {
        break missingId;
      }

      id = R.id.button_write_review;
      MaterialButton buttonWriteReview = rootView.findViewById(id);
      if (buttonWriteReview == null) {
        break missingId;
      }

      return new DialogRateBinding((LinearLayout) rootView, buttonNah, buttonWriteReview);
    }
    // getResourceName turns the integer id into its readable package:id/entry name; it runs only
    // on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
