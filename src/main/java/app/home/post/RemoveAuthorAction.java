package app.home.post;

import java.io.File;

import app.home.authorposts.AuthorPostItem;
import app.media.MediaPaths;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Deletes the author picture that InsertAuthorAction names, e.g. username "abc" gives
 * <rootDir>/post/author/abc.jpg.
 */
@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.post.FileUtilPost$removeAuthor$2", f = "FileUtilPost.kt", l = {}, m = "invokeSuspend")
public final class RemoveAuthorAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final AuthorPostItem author;

    public RemoveAuthorAction(AuthorPostItem author, Continuation completion) {
        super(2, completion);
        this.author = author;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        String path = new StringBuilder()
                .append(MediaPaths.rootDir)
                .append(File.separator)
                .append("post")
                .append(File.separator)
                .append("author")
                .append(File.separator)
                .append(author.username)
                .append(".jpg")
                .toString();
        // The result is File.delete's: false when the file is absent or cannot be removed, with no
        // exception thrown.
        return new File(path).delete();
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new RemoveAuthorAction(author, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> completion) {
        return ((RemoveAuthorAction) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
