/*
 * Builds the grid's rows on the caller's dispatcher and then switches to the main thread to hand
 * them over. As a hand-written suspend lambda, invoke creates a fresh instance and runs it, and
 * label records that the switch has started, so a resume only finishes. For example, three stories
 * give the rows header, story 1, story 2 and story 3.
 */
package app.home.story.adapter;

import java.util.ArrayList;
import java.util.List;

import app.home.story.adapter2.DatabaseItem;
import app.home.story.adapter2.HeaderItem;
import app.home.story.adapter2.StoryDataItem;
import app.story.db.StoryEntity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Puts the header row first, then one cell per story, and submits the rows to the grid adapter on
 * the main thread (GridSubmitListCoroutine). A null list shows the header alone.
 */
public final class SubmitGridListCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final StoryGridAdapter adapter;
    public final List<? extends StoryEntity> list;
    /**
     * 0 on the first run, and 1 after the main-thread step has been started.
     */
    public int label;

    public SubmitGridListCoroutine(StoryGridAdapter adapter, List<? extends StoryEntity> list, Continuation continuation) {
        super(2, continuation);
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 1) {
            return Unit.INSTANCE;
        }
        // Set before withContext, so that resuming after the main-thread step ends returns instead
        // of building the rows again.
        label = 1;
        List<StoryDataItem> items = new ArrayList<>();
        items.add(HeaderItem.INSTANCE);
        if (list != null) {
            for (StoryEntity story : list) {
                items.add(new DatabaseItem(story));
            }
        }
        // The rows travel to GridSubmitListCoroutine inside an ObjectRef.
        Ref.ObjectRef listRef = new Ref.ObjectRef();
        listRef.element = items;
        // Suspends until the main-thread step ends, and COROUTINE_SUSPENDED is passed up so the
        // caller suspends too.
        Object done = BuildersKt.withContext(Dispatchers.getMain(), new GridSubmitListCoroutine(this, listRef, null), this);
        return done == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? done : Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SubmitGridListCoroutine(adapter, list, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SubmitGridListCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
