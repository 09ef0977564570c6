/*
 * Runs one suspend call as a hand-written Kotlin suspend lambda. invoke builds a fresh instance
 * through create and runs its first step. invokeSuspend is a two-state machine keyed by label: it
 * delegates to addHeaderAndSubmitList and ends when that call ends, whether the call returns at
 * once or resumes later.
 */
package app.home.story.adapter;

import java.util.List;

import app.story.db.StoryEntity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs StoryListAdapter.addHeaderAndSubmitList(list) (AddHeaderCoroutine.kt) for one emission of
 * the displayed stories.
 */
public final class AddHeaderCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final StoryListAdapter adapter;
    public final List<StoryEntity> list;
    /**
     * 0 before the delegated call and 1 once it has been started, so a resume only completes.
     */
    public int label;

    public AddHeaderCoroutine(StoryListAdapter adapter, List<StoryEntity> list, Continuation continuation) {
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
        // Set before the call, so a resume after suspension lands in the finished branch instead
        // of calling again.
        label = 1;
        Object done = AddHeaderCoroutineKt.addHeaderAndSubmitList(adapter, list, this);
        return done == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? done : Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AddHeaderCoroutine(adapter, list, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((AddHeaderCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
