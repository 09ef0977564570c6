/*
 * Shares one downloaded media file of a post, given the post and a media index, through a
 * FileProvider content URI with read access. The file path is built from MediaPaths.rootDir, the
 * post's shortcode and the index, with .mp4 or .jpg chosen by whether the item has a video URL.
 * Kind 0 sends it only to the Instagram app and shows a toast if starting fails. Kind 1 offers it
 * to every app that accepts the media type, grants each one read access, and shows a chooser when
 * more than one matches.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.tallalin.android.mediadownloader.home.post.PostListFragment;

import java.io.File;
import java.util.List;

import app.db.post.PostEntity;
import app.media.MediaPaths;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareMediaAction extends Lambda<Unit> implements Function2<PostEntity, Integer, Unit> {
   public final int kind;
   public final Object target;

   public ShareMediaAction(int kind, Object target) {
      super(2);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Unit invoke(PostEntity element, Integer position) {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0: {
         // position is unboxed here, so a null position throws NullPointerException.
         int index = position.intValue();
         Intrinsics.checkNotNullParameter(element, "element");
         Context context = ((PostListFragment)this.target).requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(element, "databaseElementItem");
         // Builds rootDir/post/media/<shortcode>: for shortcode abc and index 2, a video resolves
         // to rootDir/post/media/abc/2.mp4, otherwise to 2.jpg.
         File mediaDirectory = new File(MediaPaths.rootDir + File.separator + "post", "media");
         File postDirectory = new File(mediaDirectory, element.shortcode);
         // An item counts as a video when its videoUrls entry at index is non-empty; an empty
         // string means an image. The index must be within videoUrls or get throws.
         boolean isVideo = !Intrinsics.areEqual(element.videoUrls.get(index), "");
         // getUriForFile throws IllegalArgumentException if the file lies outside the provider's
         // configured paths.
         Uri uri = FileProvider.getUriForFile(context, "com.aromaticnectarineapps.instagramsaver.fileprovider", isVideo ? new File(postDirectory, index + ".mp4") : new File(postDirectory, index + ".jpg"));
         context.grantUriPermission("com.aromaticnectarineapps.instagramsaver.fileprovider", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
         Intent intent = new Intent("android.intent.action.SEND");
         // Only the Instagram app may receive the intent; if it is missing, startActivity throws
         // and the toast below is shown.
         intent.setPackage("com.instagram.android");
         if (isVideo) {
            intent.setType("video/*");
         } else {
            intent.setType("image/*");
         }

         // setFlags replaces all flags; the receiving app gets read access only.
         intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
         intent.putExtra("android.intent.extra.STREAM", uri);

         try {
            context.startActivity(intent);
         } catch (Exception notInstalled) {
            Toast.makeText(context, com.aromaticnectarineapps.instagramsaver.R.string.app_not_installed, Toast.LENGTH_LONG).show();
         }

         return unit;
      }
      case 1: {
         int index = position.intValue();
         Intrinsics.checkNotNullParameter(element, "element");
         Context context = ((PostListFragment)this.target).requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(element, "databaseElementItem");
         File mediaDirectory = new File(MediaPaths.rootDir + File.separator + "post", "media");
         File postDirectory = new File(mediaDirectory, element.shortcode);
         boolean isVideo = !Intrinsics.areEqual(element.videoUrls.get(index), "");
         Uri uri = FileProvider.getUriForFile(context, "com.aromaticnectarineapps.instagramsaver.fileprovider", isVideo ? new File(postDirectory, index + ".mp4") : new File(postDirectory, index + ".jpg"));
         context.grantUriPermission("com.aromaticnectarineapps.instagramsaver.fileprovider", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
         Intent intent = new Intent("android.intent.action.SEND");
         if (isVideo) {
            intent.setType("video/*");
         } else {
            intent.setType("image/*");
         }

         intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
         intent.putExtra("android.intent.extra.STREAM", uri);
         // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which are
         // the ones startActivity can reach.
         List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
         Intrinsics.checkNotNullExpressionValue(activities, "context.packageManager.q\u2026nager.MATCH_DEFAULT_ONLY)");

         // Each matching package is granted read access to the URI directly, in addition to the
         // flag on the intent.
         for (ResolveInfo info : activities) {
            context.grantUriPermission(info.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
         }

         // The chooser, titled with the app name followed by " - share", appears only for two or
         // more matches; with one or none the intent is started directly.
         if (activities.size() > 1) {
            context.startActivity(Intent.createChooser(intent, context.getResources().getString(com.aromaticnectarineapps.instagramsaver.R.string.app_name) + " - share"));
         } else {
            context.startActivity(intent);
         }

         return unit;
      }
      default:
         throw null;
      }
   }
}
