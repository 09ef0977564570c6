/*
 * Binds the consent dialog's linear-layout root, its confirm button and three text links. bind
 * looks up the four views in a fixed order inside a labeled block and stops at the first one that
 * is missing. Only when all are found does it cast the root and build a binding whose references
 * are all non-null. Callers pass an already inflated root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.button.MaterialButton;

/** View binding of dialog_consent: the first-start consent dialog with its three legal links. */
public final class DialogConsentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton buttonConfirm;
  public final TextView linkEula;
  public final TextView linkPrivacyPolicy;
  public final TextView linkTermsOfUse;

  public DialogConsentBinding(
      LinearLayout rootView,
      MaterialButton buttonConfirm,
      TextView linkEula,
      TextView linkPrivacyPolicy,
      TextView linkTermsOfUse) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.linkEula = linkEula;
    this.linkPrivacyPolicy = linkPrivacyPolicy;
    this.linkTermsOfUse = linkTermsOfUse;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Looks up each view by id; a missing one throws a NullPointerException that names it. */
  public static DialogConsentBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the view that failed. With
    // the button and EULA link present but link_privacy_policy absent, the message ends in that
    // entry's name, in the package:id/link_privacy_policy form that getResourceName returns.
    missingId: {
      id = R.id.button_confirm;
      MaterialButton buttonConfirm = rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.link_eula;
      TextView linkEula = rootView.findViewById(id);
      if (linkEula == null) {
        break missingId;
      }

      id = R.id.link_privacy_policy;
      TextView linkPrivacyPolicy = rootView.findViewById(id);
      if (linkPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.link_terms_of_use;
      TextView linkTermsOfUse = rootView.findViewById(id);
      if (linkTermsOfUse == null) {
        break missingId;
      }

      return new DialogConsentBinding((LinearLayout) rootView, buttonConfirm, linkEula, linkPrivacyPolicy, linkTermsOfUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
