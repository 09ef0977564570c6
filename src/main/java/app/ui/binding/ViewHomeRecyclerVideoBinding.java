/*
 * Maps the view_home_recycler_video layout onto typed fields. inflate inflates it detached and
 * passes the root to bind, which looks up the six child views by id in a fixed order and builds
 * the binding only when all are found. The root must be a FrameLayout, because bind casts it to
 * one before storing it for getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.exoplayer2.ui.PlayerView;

/** View binding of view_home_recycler_video: one video page with its play, time, volume and quick-save overlays. */
public final class ViewHomeRecyclerVideoBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView exoDurationTextview;
  public final ImageView exoPlayNotification;
  public final PlayerView exoPlayerView;
  public final ImageView exoVolumeNotification;
  public final FrameLayout frameLayout;
  public final ImageView saveAnimImg;

  public ViewHomeRecyclerVideoBinding(
      FrameLayout rootView,
      TextView exoDurationTextview,
      ImageView exoPlayNotification,
      PlayerView exoPlayerView,
      ImageView exoVolumeNotification,
      FrameLayout frameLayout,
      ImageView saveAnimImg) {
    this.rootView = rootView;
    this.exoDurationTextview = exoDurationTextview;
    this.exoPlayNotification = exoPlayNotification;
    this.exoPlayerView = exoPlayerView;
    this.exoVolumeNotification = exoVolumeNotification;
    this.frameLayout = frameLayout;
    this.saveAnimImg = saveAnimImg;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewHomeRecyclerVideoBinding inflate(LayoutInflater inflater) {
    // With a null parent and attach false, the returned root is in no hierarchy until the caller
    // adds it.
    return bind(inflater.inflate(R.layout.view_home_recycler_video, null, false));
  }

  /** Looks up each view by id; a missing one throws a NullPointerException that names it. */
  public static ViewHomeRecyclerVideoBinding bind(View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id before its lookup and breaks on null, so the first missing view ends the
    // search and later ids are never looked up.
    missingId: {
      id = R.id.exo_duration_textview;
      TextView exoDurationTextview = rootView.findViewById(id);
      if (exoDurationTextview == null) {
        break missingId;
      }

      id = R.id.exo_play_notification;
      ImageView exoPlayNotification = rootView.findViewById(id);
      if (exoPlayNotification == null) {
        break missingId;
      }

      id = R.id.exo_player_view;
      PlayerView exoPlayerView = rootView.findViewById(id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.exo_volume_notification;
      ImageView exoVolumeNotification = rootView.findViewById(id);
      if (exoVolumeNotification == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.save_anim_img;
      ImageView saveAnimImg = rootView.findViewById(id);
      if (saveAnimImg == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views; a root of another type makes the cast
      // throw ClassCastException.
      return new ViewHomeRecyclerVideoBinding((FrameLayout) rootView, exoDurationTextview, exoPlayNotification, exoPlayerView, exoVolumeNotification, frameLayout, saveAnimImg);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
