package app.home.story.adapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * Submits the list held by listRef to the grid adapter.
 *
 * @property owner The coroutine whose adapter receives the list.
 * @property listRef A reference to the list of items that we would like to display in the grid.
 */
@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.story.views.adapter.StoryGridAdapter$addHeaderAndSubmitList$1$1", f = "StoryGridAdapter.kt", l = {}, m = "invokeSuspend")
public final class GridSubmitListCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SubmitGridListCoroutine owner;
    public final Ref.ObjectRef listRef;

    public GridSubmitListCoroutine(SubmitGridListCoroutine owner, Ref.ObjectRef listRef, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.listRef = listRef;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The copy shares owner and listRef with this instance; value is ignored.
        return (Continuation<Unit>) (Continuation) new GridSubmitListCoroutine(this.owner, this.listRef, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The body runs directly on a fresh copy bound to completion, and nothing suspends.
        GridSubmitListCoroutine coroutine = new GridSubmitListCoroutine(this.owner, this.listRef, completion);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        coroutine.owner.adapter.submitList((List) coroutine.listRef.element);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        // listRef is read at run time rather than at construction, so a list stored there later is
        // still the one submitted. A value that is not a List throws ClassCastException.
        this.owner.adapter.submitList((List) this.listRef.element);
        return Unit.INSTANCE;
    }
}
