/*
 * Removes the story folder under the media root by handing it to the companion's
 * deleteRecursively. invoke creates a fresh instance and runs the body immediately, returning
 * Unit.
 */
package app.home.story.ui;

import app.media.MediaPaths;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.story.FileUtilStory$Companion$nukeTable$1", f = "FileUtilStory.kt", l = {}, m = "invokeSuspend")
public final class NukeTableCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // With no media root set, nothing is deleted; for a root of "/r" the target is "/r/story",
        // the parent of the media and author folders used elsewhere.
        if (MediaPaths.rootDir != null) {
            String path = MediaPaths.rootDir + File.separator + "story";
            StoryMediaSaver.Companion.deleteRecursively(new File(path));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        NukeTableCoroutine coroutine = new NukeTableCoroutine(continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public NukeTableCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // There is no state to carry, so the new instance only binds the completion.
        return (Continuation<Unit>) (Continuation) new NukeTableCoroutine(completion);
    }
}
