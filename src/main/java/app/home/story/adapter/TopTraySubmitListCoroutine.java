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
 * Submits the list held by listRef to the top tray adapter.
 *
 * @property owner The coroutine whose adapter receives the list.
 * @property listRef A reference to the list of items that we would like to submit to the adapter.
 */
@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.story.views.adapter.RecyclerTopTrayAdapter$submitLiveList$1$1", f = "StoryTopTrayAdapter.kt", l = {}, m = "invokeSuspend")
public final class TopTraySubmitListCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SubmitTrayListCoroutine owner;
    public final Ref.ObjectRef listRef;

    public TopTraySubmitListCoroutine(SubmitTrayListCoroutine owner, Ref.ObjectRef listRef, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.listRef = listRef;
    }

    /**
     * Creates a new instance of this coroutine for the given completion.
     */
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The copy shares owner and listRef with this instance; obj is ignored.
        return (Continuation<Unit>) (Continuation) new TopTraySubmitListCoroutine(this.owner, this.listRef, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The body runs directly on a fresh copy bound to completion, with no suspension point.
        TopTraySubmitListCoroutine coroutine = new TopTraySubmitListCoroutine(this.owner, this.listRef, completion);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        coroutine.owner.adapter.submitList((List) coroutine.listRef.element);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The list is read from listRef when the body runs, so whatever was stored there last is
        // what gets submitted. The raw cast throws ClassCastException if the value is not a List.
        this.owner.adapter.submitList((List) this.listRef.element);
        return Unit.INSTANCE;
    }
}
