/*
 * Deletes the saved picture of one author and returns whether File.delete succeeded, boxed as the
 * coroutine result. invoke runs the body at once on the calling thread and passes that Boolean
 * back.
 */
package app.home.story.ui;

import app.db.authorstory.AuthorStoryEntity;
import app.media.MediaPaths;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.story.FileUtilStory$removeAuthor$2", f = "FileUtilStory.kt", l = {}, m = "invokeSuspend")
public final class RemoveAuthorCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final AuthorStoryEntity authorItem;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String separator = File.separator;
        // For username "bob" the path is <root>/story/author/bob.jpg.
        String path = MediaPaths.rootDir + separator + "story" + separator + "author" + separator
                + authorItem.username + ".jpg";
        // A missing file gives false rather than an exception, as does a file that cannot be
        // removed.
        return new File(path).delete();
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> continuation) {
        return new RemoveAuthorCoroutine(authorItem, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public RemoveAuthorCoroutine(AuthorStoryEntity authorItem, Continuation continuation) {
        super(2, continuation);
        this.authorItem = authorItem;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Binds the same author entity to the new completion; value is ignored.
        return (Continuation<Unit>) (Continuation) new RemoveAuthorCoroutine(authorItem, completion);
    }
}
