/*
 * Downloads a story item's image and, when present, its video through the saver. It writes the
 * returned paths into the ProcessedResult held by a shared Ref, so the caller reads them from that
 * object after the body has run.
 */
package app.home.story.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.story.FileUtilStory$insertStoryItem$2", f = "FileUtilStory.kt", l = {}, m = "invokeSuspend")
public final class InsertStoryItemCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final StoryMediaSaver saver;
    public final Ref.ObjectRef elementRef;
    public final ElementBuilder element;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // elementRef must already hold a ProcessedResult; it is updated in place rather than
        // replaced.
        ProcessedResult processed = (ProcessedResult) elementRef.element;
        // Files are named after the item id, so id "42" saves as "42.jpg" and, with a video, as
        // "42.mp4".
        String displayPath = saver.downloadMedia(element.displayUrl, element.id + ".jpg");
        processed.displayUrl = displayPath;
        // Only stories with a video get the video file downloaded
        if (!"".equals(element.videoUrl)) {
            ProcessedResult processedVideo = (ProcessedResult) elementRef.element;
            String videoPath = saver.downloadMedia(element.videoUrl, element.id + ".mp4");
            processedVideo.videoUrl = videoPath;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Runs the body at once on the caller's thread and returns Unit.
        InsertStoryItemCoroutine coroutine = new InsertStoryItemCoroutine(saver, elementRef, element, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public InsertStoryItemCoroutine(StoryMediaSaver owner, Ref.ObjectRef elementRef, ElementBuilder element,
                                    Continuation continuation) {
        super(2, continuation);
        saver = owner;
        this.elementRef = elementRef;
        this.element = element;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InsertStoryItemCoroutine(saver, elementRef, element, completion);
    }
}
