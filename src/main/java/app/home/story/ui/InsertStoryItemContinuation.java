package app.home.story.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Resume frame for fetchMediaDetails. L$0 holds the local kept across its suspension point.
 */
@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.story.FileUtilStory", f = "FileUtilStory.kt", l = {43}, m = "insertStoryItem")
public final class InsertStoryItemContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object L$0;
    public final StoryMediaSaver this$0;

    public InsertStoryItemContinuation(StoryMediaSaver owner, Continuation continuation) {
        super(continuation);
        this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering fetchMediaDetails
        label |= Integer.MIN_VALUE;
        // The null element does not matter on resume: the re-entered call takes its state from
        // this frame.
        return this$0.fetchMediaDetails((ElementBuilder) null, this);
    }
}
