/*
 * Inflates or wraps the licences layout and hands out its views. bind finds each required view,
 * and inflate passes a newly inflated root with no parent to bind.
 */
package app.media.downloader.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.aromaticnectarineapps.instagramsaver.R;

/** View binding of fragment_legal_licenses: the licences list. */
public final class FragmentLegalLicensesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView legalRecyclerView;

  public FragmentLegalLicensesBinding(
      LinearLayout rootView,
      RecyclerView legalRecyclerView) {
    this.rootView = rootView;
    this.legalRecyclerView = legalRecyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLegalLicensesBinding inflate(LayoutInflater inflater) {
    // With a null parent the view is not attached, and the root's layout attributes are not turned
    // into layout params.
    return bind(inflater.inflate(R.layout.fragment_legal_licenses, null, false));
  }

  /** Looks up each view by id; a missing one throws a NullPointerException that names it. */
  public static FragmentLegalLicensesBinding bind(View rootView) {
    int id;
    // id holds the id of the latest lookup, so breaking out of this block names the view that was
    // missing.
    missingId: {
      id = R.id.legal_recycler_view;
      RecyclerView legalRecyclerView = rootView.findViewById(id);
      if (legalRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new FragmentLegalLicensesBinding((LinearLayout) rootView, legalRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
