package app.media;

import android.content.Context;

import java.io.File;

/**
 * The media root: saved posts and stories are kept below it (post/..., story/...). It is the app's
 * external files folder, or its internal files folder when none is mounted; both are FileProvider
 * paths. MainActivity sets it at start; it is null until then.
 */
public final class MediaPaths {
    public static volatile String rootDir;

    public static void initialize(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
    }
}
