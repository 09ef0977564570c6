/*
 * Handles clicks in a rating dialog and its radio choices, and the kind set at construction
 * decides how the three untyped fields are cast. For kind 0 they are the rating bar, a preferences
 * editor and the experience dialog. For kinds 1 to 3 they are the two other radio buttons and an
 * IntRef holder that receives the chosen index. Each click runs one branch and returns.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;

import com.tallalin.android.mediadownloader.manager.AppRater;

import kotlin.jvm.internal.Ref;

/**
 * Kind 0 handles the rating submit. Kinds 1-3 handle one radio choice: they clear the other two
 * buttons and store kind minus one in the IntRef, so kind 2 stores 1.
 */
public final class RatingDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public RatingDialogClickListener(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AppRater.ExperienceDialog experienceDialog = (AppRater.ExperienceDialog) this.third;
                // The dialog is dismissed first, but its activity is still read afterwards through
                // requireActivity, which throws IllegalStateException if the fragment is no longer
                // attached.
                experienceDialog.dismiss();
                // Only an exact rating of 5.0 opens the rate dialog, and any lower value, for
                // example 4.5, opens the feedback dialog.
                if (((AppCompatRatingBar) this.first).getRating() == 5.0f) {
                    DialogFragment rateDialog = new AppRater.RateDialog();
                    // show is called only when findFragmentByTag returns null for the same tag, and
                    // the tag passed to findFragmentByTag must match the one passed to show.
                    if (experienceDialog.requireActivity().getSupportFragmentManager().findFragmentByTag("dialog_rate") == null) {
                        rateDialog.show(experienceDialog.requireActivity().getSupportFragmentManager(), "dialog_rate");
                    }
                } else {
                    DialogFragment feedbackDialog = new AppRater.FeedbackDialog();
                    if (experienceDialog.requireActivity().getSupportFragmentManager().findFragmentByTag("dialog_feedback") == null) {
                        feedbackDialog.show(experienceDialog.requireActivity().getSupportFragmentManager(), "dialog_feedback");
                    }
                }
                ((SharedPreferences.Editor) this.second).putBoolean("dont_show_rate", true).apply();
                return;
            case 1:
                ((RadioButton) this.first).setChecked(false);
                ((RadioButton) this.second).setChecked(false);
                ((Ref.IntRef) this.third).element = 0;
                return;
            case 2:
                ((RadioButton) this.first).setChecked(false);
                ((RadioButton) this.second).setChecked(false);
                ((Ref.IntRef) this.third).element = 1;
                return;
            case 3:
                ((RadioButton) this.first).setChecked(false);
                ((RadioButton) this.second).setChecked(false);
                ((Ref.IntRef) this.third).element = 2;
                return;
            default:
                // Kinds other than 0 to 3 throw NullPointerException through throw null.
                throw null;
        }
    }
}
