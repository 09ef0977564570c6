/*
 * Removes one story item's files from the media folder in two deletes, video first, then image.
 * invoke runs the body immediately on the caller's thread and returns the Boolean it produces.
 */
package app.home.story.ui;

import app.media.MediaPaths;
import app.story.db.StoryEntity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Deletes the story's media, <base>/story/media/<pk>.jpg and <pk>.mp4, and returns File.delete's
 * result for the image.
 */
@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.story.FileUtilStory$removeElement$2", f = "FileUtilStory.kt", l = {}, m = "invokeSuspend")
public final class RemoveElementCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final StoryEntity elementItem;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String separator = File.separator;
        // pk is appended as text, so pk 7 gives <root>/story/media/7, which then takes the .mp4
        // and .jpg suffixes.
        String path = MediaPaths.rootDir + separator + "story" + separator + "media" + separator + elementItem.pk;
        // Its result is dropped, so a missing or undeletable video does not change the return
        // value.
        new File(path + ".mp4").delete();
        File file = new File(path + ".jpg");
        // A directory has to be emptied before it can be deleted
        if (file.isDirectory()) {
            // Only direct children are deleted; a non-empty nested folder stays and makes the
            // final delete fail.
            String[] children = file.list();
            for (String child : children) {
                new File(file, child).delete();
            }
        }
        // True only if the .jpg path existed and was removed.
        return file.delete();
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> continuation) {
        return new RemoveElementCoroutine(elementItem, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public RemoveElementCoroutine(StoryEntity elementItem, Continuation continuation) {
        super(2, continuation);
        this.elementItem = elementItem;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RemoveElementCoroutine(elementItem, completion);
    }
}
