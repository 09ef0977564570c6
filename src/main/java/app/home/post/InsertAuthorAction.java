/*
 * A coroutine body that downloads an author's image into the post/author folder under
 * MediaPaths.rootDir. The file is named after the username plus .jpg, and its path is stored in
 * the shared result reference. OkDownload's execute runs the transfer synchronously on the calling
 * thread, so the file path is read only after that call returns. create and invoke follow the
 * suspend-lambda pattern: each run builds a new instance that shares the same fields, then calls
 * invokeSuspend.
 */
package app.home.post;

import android.net.Uri;

import java.io.File;

import app.media.MediaPaths;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.kotlin.listener.DownloadListener3ExtensionKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import unnamed.DismissPopupAction;

@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.post.FileUtilPost$insertAuthor$2", f = "FileUtilPost.kt", l = {}, m = "invokeSuspend")
public final class InsertAuthorAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MediaDownloader fileUtil;
    public final AuthorBuilder author;
    public final Ref.ObjectRef result;

    public InsertAuthorAction(MediaDownloader fileUtil, AuthorBuilder author, Ref.ObjectRef result, Continuation completion) {
        super(2, completion);
        this.fileUtil = fileUtil;
        this.author = author;
        this.result = result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried in by the resumed continuation before any work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        final String downloadURL = author.url;
        // Example: a rootDir of /x gives /x/post/author/, with a trailing separator. This is the
        // folder only; the file name is added separately.
        String path = new StringBuilder()
                .append(MediaPaths.rootDir)
                .append(File.separator)
                .append("post")
                .append(File.separator)
                .append("author")
                .append(File.separator)
                .toString();
        // The URI names the parent directory. The library combines it with the file name given
        // below.
        final Uri uri = Uri.fromFile(new File(path));
        final String fileNames = new StringBuilder().append(author.username).append(".jpg").toString();
        // For the username alice the target is alice.jpg in that folder. The remaining positional
        // arguments are library settings passed as they stand.
        DownloadTask task = new DownloadTask(downloadURL, uri, 0, DownloadTask.Builder.DEFAULT_READ_BUFFER_SIZE,
                DownloadTask.Builder.DEFAULT_FLUSH_BUFFER_SIZE, DownloadTask.Builder.DEFAULT_SYNC_BUFFER_SIZE,
                DownloadTask.Builder.DEFAULT_SYNC_BUFFER_INTERVAL_MILLIS, true, 500, null, fileNames, true,
                false, null, null, null);
        // CancelDownloadAction.instance and DismissPopupAction.NO_OP fill two listener slots, and
        // the other slots stay null.
        task.execute(DownloadListener3ExtensionKt.createListener3(null, null,
                CancelDownloadAction.instance, null, null, null, null,
                null, DismissPopupAction.NO_OP));
        // task.getFile() joins the directory and file name. The downloader then resolves that URI
        // to a path using its own context and writes it into result for the caller.
        result.element = fileUtil.getFilePathFromUri(Uri.fromFile(task.getFile()), fileUtil.context);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // A fresh instance per run is needed because a SuspendLambda's state belongs to a single
        // continuation.
        return (Continuation<Unit>) (Continuation) new InsertAuthorAction(fileUtil, author, result, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((InsertAuthorAction) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
