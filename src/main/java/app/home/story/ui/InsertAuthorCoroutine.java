/*
 * Downloads the author's url into a local file. The target path and name are read from two shared
 * Ref holders when the body runs, so a caller can fill them before launching. invoke and create
 * both make fresh instances over the same author and holders.
 */
package app.home.story.ui;

import android.net.Uri;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.kotlin.listener.DownloadListener3ExtensionKt;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * Body of fetchAuthorImage: fetches the author's url into the file whose path is held in fileRef,
 * passing the name from nameRef.
 */
@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.story.FileUtilStory$insertAuthor$2", f = "FileUtilStory.kt", l = {}, m = "invokeSuspend")
public final class InsertAuthorCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AuthorBuilder author;
    // Holds the target file path as a String; the cast below fails if it holds anything else.
    public final Ref.ObjectRef fileRef;
    // Name passed to the download task; the cast expects a String or null.
    public final Ref.ObjectRef nameRef;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The task is run with execute, which runs the download on the current thread, so it has
        // finished or failed by the time the body returns; the listener supplies only its last
        // callback, which just returns Unit.
        String url = this.author.url;
        // Uri.fromFile turns the path held in fileRef into a file uri.
        Uri uri = Uri.fromFile(new File((String) fileRef.element));
        String name = (String) nameRef.element;
        // Downloads the author picture into the target file
        new DownloadTask(url, uri, 0, DownloadTask.Builder.DEFAULT_READ_BUFFER_SIZE, DownloadTask.Builder.DEFAULT_FLUSH_BUFFER_SIZE,
                DownloadTask.Builder.DEFAULT_SYNC_BUFFER_SIZE, DownloadTask.Builder.DEFAULT_SYNC_BUFFER_INTERVAL_MILLIS, true, 500, null, name, true, false,
                null, null, null)
                .execute(DownloadListener3ExtensionKt.createListener3(null, null, null, null, null, null, null, null, () -> Unit.INSTANCE));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Runs the body at once on the caller's thread and returns Unit whatever happened.
        InsertAuthorCoroutine coroutine = new InsertAuthorCoroutine(author, fileRef, nameRef, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public InsertAuthorCoroutine(AuthorBuilder author, Ref.ObjectRef fileRef, Ref.ObjectRef nameRef,
                                 Continuation continuation) {
        super(2, continuation);
        this.author = author;
        this.fileRef = fileRef;
        this.nameRef = nameRef;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InsertAuthorCoroutine(author, fileRef, nameRef, completion);
    }
}
