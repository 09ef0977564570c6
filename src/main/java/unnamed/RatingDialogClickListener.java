package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;

import com.tallalin.android.mediadownloader.manager.AppRater;

import q0.o.c.j;
import t0.x.c.k;
import t0.x.c.u;

/**
 * Kind 0 handles the rating submit. Kinds 1-3 handle one radio choice: they clear the other two
 * buttons and store kind minus one in u.f, so kind 2 stores 1.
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
                // Kind 0 takes the rating bar as first, a SharedPreferences editor as second and
                // the dialog as third. dont_show_rate is set to true after either branch, whatever
                // the rating.
                AppRater.ExperienceDialog experienceDialog = (AppRater.ExperienceDialog) this.third;
                experienceDialog.J0(false, false);
                // Only exactly 5.0 opens the rate dialog. Any lower value, 4.5 included, opens the
                // feedback dialog.
                if (((AppCompatRatingBar) this.first).getRating() == 5.0f) {
                    DialogFragment rateDialog = new AppRater.RateDialog();
                    j requireActivity = experienceDialog.u0();
                    k.d(requireActivity, "requireActivity()");
                    // N0 is called only when J returns null for the same tag, and the tag passed
                    // to J must match the one passed to N0.
                    if (requireActivity.j().J("dialog_rate") == null) {
                        j requireActivity2 = experienceDialog.u0();
                        k.d(requireActivity2, "requireActivity()");
                        rateDialog.N0(requireActivity2.j(), "dialog_rate");
                    }
                } else {
                    DialogFragment feedbackDialog = new AppRater.FeedbackDialog();
                    j requireActivity3 = experienceDialog.u0();
                    k.d(requireActivity3, "requireActivity()");
                    if (requireActivity3.j().J("dialog_feedback") == null) {
                        j requireActivity4 = experienceDialog.u0();
                        k.d(requireActivity4, "requireActivity()");
                        feedbackDialog.N0(requireActivity4.j(), "dialog_feedback");
                    }
                }
                ((SharedPreferences.Editor) this.second).putBoolean("dont_show_rate", true).apply();
                return;
            case 1:
                ((RadioButton) this.first).setChecked(false);
                ((RadioButton) this.second).setChecked(false);
                ((u) this.third).f = 0;
                return;
            case 2:
                ((RadioButton) this.first).setChecked(false);
                ((RadioButton) this.second).setChecked(false);
                ((u) this.third).f = 1;
                return;
            case 3:
                ((RadioButton) this.first).setChecked(false);
                ((RadioButton) this.second).setChecked(false);
                ((u) this.third).f = 2;
                return;
            default:
                throw null;
        }
    }
}
