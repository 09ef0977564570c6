package app.home.story.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Resume frame for fetchAuthorImage. L$0 and L$1 hold locals kept across its suspension point.
 */
@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.story.FileUtilStory", f = "FileUtilStory.kt", l = {174}, m = "insertAuthor")
public final class InsertAuthorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object L$0;
    public Object L$1;
    public final StoryMediaSaver this$0;

    public InsertAuthorContinuation(StoryMediaSaver owner, Continuation continuation) {
        super(continuation);
        this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering fetchAuthorImage
        label |= Integer.MIN_VALUE;
        // The null author does not matter on resume: the re-entered call takes its state from this
        // frame.
        return this$0.fetchAuthorImage((AuthorBuilder) null, this);
    }
}
