/*
 * Shares a saved story file with other apps. Kind 1 offers it to every app that can receive it,
 * and kind 0 sends it straight to one fixed package. Both branches rebuild the same local path
 * from the story's pk and from whether it has a video URL, turn it into a content URI through
 * FileProvider, grant read access and start an ACTION_SEND intent from the fragment's context. The
 * fragment must be attached when invoke runs, since requireContext throws otherwise.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.aromaticnectarineapps.instagramsaver.R;
import com.tallalin.android.mediadownloader.home.story.StoryListFragment;

import java.io.File;
import java.util.List;

import app.story.db.StoryEntity;
import app.media.MediaPaths;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareElementHandler extends Lambda<Unit> implements Function2<StoryEntity, Integer, Unit> {
    public final int kind;
    public final Object fragment;

    public ShareElementHandler(int kind, Object fragment) {
        // super(2) sets the Lambda arity to two, matching the element and position arguments of
        // Function2.
        super(2);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(StoryEntity element, Integer position) {
        String extension;
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                // Any kind other than 0 or 1 throws NullPointerException through throw null.
                throw null;
            }
            StoryEntity storyEntity = element;
            // The position is unboxed here and its value is never used. A null position throws
            // NullPointerException at this point.
            position.intValue();
            Intrinsics.checkNotNullParameter(storyEntity, "element");
            Context referencedContext = ((StoryListFragment) this.fragment).requireContext();
            Intrinsics.checkNotNullExpressionValue(referencedContext, "requireContext()");
            Intrinsics.checkNotNullParameter(referencedContext, "context");
            Intrinsics.checkNotNullParameter(storyEntity, "databaseElementItem");
            // The path is built from MediaPaths.rootDir. A story with pk 123 and a video URL
            // resolves to <rootDir>/story/media/123.mp4, and without one to .../123.jpg.
            File postDirectory = new File(MediaPaths.rootDir + File.separator + "story", "media");
            StringBuilder sb = new StringBuilder();
            sb.append(storyEntity.pk);
            String empty = "";
            sb.append(empty);
            String postNameWithoutExtension = sb.toString();
            boolean isVideo = !Intrinsics.areEqual(storyEntity.videoUrl, empty);
            if (isVideo) {
                extension = ".mp4";
            } else {
                extension = ".jpg";
            }
            File postFile = new File(postDirectory, postNameWithoutExtension + extension);
            String authority = "com.aromaticnectarineapps.instagramsaver.fileprovider";
            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // configured for this authority.
            Uri postUri = FileProvider.getUriForFile(referencedContext, authority, postFile);
            referencedContext.grantUriPermission(authority, postUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent shareIntent = new Intent("android.intent.action.SEND");
            if (isVideo) {
                shareIntent.setType("video/*");
            } else {
                shareIntent.setType("image/*");
            }
            // The receiver only gets read access.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra("android.intent.extra.STREAM", postUri);
            // Each matching package is granted read access before the intent starts.
            List<ResolveInfo> resInfoList = referencedContext.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
            Intrinsics.checkNotNullExpressionValue(resInfoList, "context.packageManager.q…nager.MATCH_DEFAULT_ONLY)");
            for (ResolveInfo resolveInfo : resInfoList) {
                referencedContext.grantUriPermission(resolveInfo.activityInfo.packageName, postUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // With more than one matching activity, a chooser titled with the app name plus " -
            // share" is shown. With zero or one, the intent starts directly, so zero matches makes
            // startActivity throw ActivityNotFoundException, and nothing here catches it.
            if (resInfoList.size() > 1) {
                Intent chooserIntent = Intent.createChooser(shareIntent, referencedContext.getResources().getString(R.string.app_name) + empty + " - share");
                referencedContext.startActivity(chooserIntent);
            } else {
                referencedContext.startActivity(shareIntent);
            }
            return unit;
        }
        // Kind 0 repeats kind 1's path, URI and type steps. It sets a target package instead of
        // granting access to each resolved app.
        StoryEntity storyEntity = element;
        position.intValue();
        Intrinsics.checkNotNullParameter(storyEntity, "element");
        Context referencedContext = ((StoryListFragment) this.fragment).requireContext();
        Intrinsics.checkNotNullExpressionValue(referencedContext, "requireContext()");
        Intrinsics.checkNotNullParameter(referencedContext, "context");
        Intrinsics.checkNotNullParameter(storyEntity, "databaseElementItem");
        File postDirectory = new File(MediaPaths.rootDir + File.separator + "story", "media");
        StringBuilder sb = new StringBuilder();
        sb.append(storyEntity.pk);
        String empty = "";
        sb.append(empty);
        String postNameWithoutExtension = sb.toString();
        boolean isVideo = !Intrinsics.areEqual(storyEntity.videoUrl, empty);
        if (isVideo) {
            extension = ".mp4";
        } else {
            extension = ".jpg";
        }
        File postFile = new File(postDirectory, postNameWithoutExtension + extension);
        String authority = "com.aromaticnectarineapps.instagramsaver.fileprovider";
        Uri postUri = FileProvider.getUriForFile(referencedContext, authority, postFile);
        referencedContext.grantUriPermission(authority, postUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent shareIntent = new Intent("android.intent.action.SEND");
        // Sending is limited to one package. If it can't start, the exception is caught and a long
        // toast reports that the app is not installed.
        shareIntent.setPackage("com.instagram.android");
        if (isVideo) {
            shareIntent.setType("video/*");
        } else {
            shareIntent.setType("image/*");
        }
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra("android.intent.extra.STREAM", postUri);
        try {
            referencedContext.startActivity(shareIntent);
        } catch (Exception unused) {
            Toast.makeText(referencedContext, R.string.app_not_installed, Toast.LENGTH_LONG).show();
        }
        return unit;
    }
}
