/*
 * Maps the dialog_login_instagram layout onto typed fields. inflate inflates it detached, and bind
 * finds the single button by id before building the binding, whose root must be a LinearLayout.
 */
package com.aromaticnectarineapps.instagramsaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.button.MaterialButton;

/** View binding of dialog_login_instagram: the log-in button of the private-post dialog. */
public final class DialogLoginInstagramBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton button;

  public DialogLoginInstagramBinding(
      LinearLayout rootView,
      MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogLoginInstagramBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_login_instagram, null, false));
  }

  /** Looks up each view by id; a missing one throws a NullPointerException that names it. */
  public static DialogLoginInstagramBinding bind(View rootView) {
    // Kept outside the labeled block so the id that failed survives the break.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new DialogLoginInstagramBinding((LinearLayout) rootView, button);
    }
    // The numeric id becomes its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
