/*
 * Coroutine body that recursively deletes the post directory under the media root through the
 * shared file deleter of MediaDownloader. It takes no arguments. create and invoke each build a
 * fresh instance with the given continuation, and invoke runs the deletion at once on the calling
 * thread and returns Unit.
 */
package app.home.post;

import app.media.MediaPaths;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.post.FileUtilPost$Companion$nukeTable$1", f = "FileUtilPost.kt", l = {}, m = "invokeSuspend")
public final class PostNukeTableJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public PostNukeTableJob(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        FileDeleter fileDeleter = MediaDownloader.fileDeleter;
        StringBuilder sb = new StringBuilder();
        String rootDir = MediaPaths.rootDir;
        // MediaPaths.rootDir must be set first; if it is null, this throws NullPointerException
        // before anything is deleted.
        Intrinsics.checkNotNull(rootDir);
        sb.append(rootDir);
        sb.append(File.separator);
        sb.append("post");
        // With rootDir "/data/media" and the '/' separator, the path handed to the deleter is
        // /data/media/post.
        fileDeleter.deleteRecursively(new File(sb.toString()));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        PostNukeTableJob job = new PostNukeTableJob(completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new PostNukeTableJob(completion);
    }
}
