/*
 * A MediaScannerConnection listener that does nothing when a scan completes. The two shared
 * instances, kinds 0 and 1, behave the same, and any other kind throws when the callback runs.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class EmptyScanListener implements MediaScannerConnection.OnScanCompletedListener {
   public final int kind;
   public static final EmptyScanListener NO_OP_FIRST;
   public static final EmptyScanListener NO_OP_SECOND;

   static {
      NO_OP_FIRST = new EmptyScanListener(0);
      NO_OP_SECOND = new EmptyScanListener(1);
   }

   public EmptyScanListener(int kind) {
      this.kind = kind;
   }

   @Override
   public final void onScanCompleted(String path, Uri uri) {
      switch(this.kind) {
      case 0:
         break;
      case 1:
         break;
      default:
         throw null;
      }

   }
}
