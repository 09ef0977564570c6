/*
 * Binds the rating dialog's linear-layout root, its two buttons and its rating bar. bind checks
 * button_nah, button_rate and rating_bar in that order and leaves the labeled block at the first
 * null result. Only when all three exist does it cast the root and build the binding, whose fields
 * are final from then on.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.button.MaterialButton;

/** View binding of dialog_experience: the star-rating dialog. */
public final class DialogExperienceBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton buttonNah;
  public final MaterialButton buttonRate;
  public final AppCompatRatingBar ratingBar;

  public DialogExperienceBinding(
      LinearLayout rootView,
      MaterialButton buttonNah,
      MaterialButton buttonRate,
      AppCompatRatingBar ratingBar) {
    this.rootView = rootView;
    this.buttonNah = buttonNah;
    this.buttonRate = buttonRate;
    this.ratingBar = ratingBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Looks up each view by id; a missing one throws a NullPointerException that names it. */
  public static DialogExperienceBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_nah;
      MaterialButton buttonNah = rootView.findViewById(id);
      if (buttonNah == null) {
        break missingId;
      }

      id = R.id.button_rate;
      MaterialButton buttonRate = rootView.findViewById(id);
      if (buttonRate == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      // The cast comes after every lookup succeeds. A layout with a non-LinearLayout root
      // therefore throws ClassCastException only once its three views exist.
      return new DialogExperienceBinding((LinearLayout) rootView, buttonNah, buttonRate, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
