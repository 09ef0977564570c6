package unnamed;

import android.content.Context;
import android.content.Intent;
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

/**
 * Shares a stored story file. Kind 1 sends to any handler, through a chooser when there is more
 * than one. Kind 0 sends to one fixed package.
 */
public final class ShareElementHandler extends Lambda<Unit> implements Function2<StoryEntity, Integer, Unit> {
    public final int kind;
    public final Object fragment;

    public ShareElementHandler(int kind, Object fragment) {
        super(2);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(StoryEntity obtainSharedElement, Integer num) {
        String extension;
        String extension2;
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            StoryEntity storyEntity = obtainSharedElement;
            num.intValue();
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
            // This must agree with how the file was saved. A story whose videoUrl is the empty
            // literal is looked up as a .jpg.
            boolean isVideo = !Intrinsics.areEqual(storyEntity.videoUrl, empty);
            if (isVideo) {
                extension = ".mp4";
            } else {
                extension = ".jpg";
            }
            File postFile = new File(postDirectory, postNameWithoutExtension + extension);
            String authority = "com.aromaticnectarineapps.instagramsaver.fileprovider";
            // The file is exposed through the app's FileProvider authority as a content URI, not a
            // file path.
            Uri postUri = FileProvider.getUriForFile(referencedContext, authority, postFile);
            referencedContext.grantUriPermission(authority, postUri, 1);
            Intent shareIntent = new Intent("android.intent.action.SEND");
            if (isVideo) {
                shareIntent.setType("video/*");
            } else {
                shareIntent.setType("image/*");
            }
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION. The receiver only gets read access.
            shareIntent.setFlags(1);
            shareIntent.putExtra("android.intent.extra.STREAM", postUri);
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY. Each matching package is granted read
            // access before the intent starts.
            List<ResolveInfo> resInfoList = referencedContext.getPackageManager().queryIntentActivities(shareIntent, 65536);
            Intrinsics.checkNotNullExpressionValue(resInfoList, "context.packageManager.q…nager.MATCH_DEFAULT_ONLY)");
            for (ResolveInfo resolveInfo : resInfoList) {
                referencedContext.grantUriPermission(resolveInfo.activityInfo.packageName, postUri, 1);
            }
            // A chooser appears only with more than one handler. With one or none, the share
            // intent starts directly.
            if (resInfoList.size() > 1) {
                Intent chooserIntent = Intent.createChooser(shareIntent, referencedContext.getResources().getString(R.string.app_name) + empty + " - share");
                referencedContext.startActivity(chooserIntent);
            } else {
                referencedContext.startActivity(shareIntent);
            }
            return unit;
        }
        StoryEntity storyEntity2 = obtainSharedElement;
        num.intValue();
        Intrinsics.checkNotNullParameter(storyEntity2, "element");
        Context referencedContext2 = ((StoryListFragment) this.fragment).requireContext();
        Intrinsics.checkNotNullExpressionValue(referencedContext2, "requireContext()");
        Intrinsics.checkNotNullParameter(referencedContext2, "context");
        Intrinsics.checkNotNullParameter(storyEntity2, "databaseElementItem");
        File postDirectory2 = new File(MediaPaths.rootDir + File.separator + "story", "media");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(storyEntity2.pk);
        String empty2 = "";
        sb2.append(empty2);
        String postNameWithoutExtension2 = sb2.toString();
        boolean isVideo2 = !Intrinsics.areEqual(storyEntity2.videoUrl, empty2);
        if (isVideo2) {
            extension2 = ".mp4";
        } else {
            extension2 = ".jpg";
        }
        File postFile2 = new File(postDirectory2, postNameWithoutExtension2 + extension2);
        String authority2 = "com.aromaticnectarineapps.instagramsaver.fileprovider";
        Uri postUri2 = FileProvider.getUriForFile(referencedContext2, authority2, postFile2);
        referencedContext2.grantUriPermission(authority2, postUri2, 1);
        Intent shareIntent2 = new Intent("android.intent.action.SEND");
        // Sending is limited to one package. If it can't start, the exception is caught and a long
        // toast (length 1) reports that the app is not installed.
        shareIntent2.setPackage("com.instagram.android");
        if (isVideo2) {
            shareIntent2.setType("video/*");
        } else {
            shareIntent2.setType("image/*");
        }
        shareIntent2.setFlags(1);
        shareIntent2.putExtra("android.intent.extra.STREAM", postUri2);
        try {
            referencedContext2.startActivity(shareIntent2);
        } catch (Exception unused) {
            Toast.makeText(referencedContext2, R.string.app_not_installed, 1).show();
        }
        return unit;
    }
}
