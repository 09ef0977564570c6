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
 * Submits the list held by listRef to the story list adapter.
 *
 * @property owner The coroutine whose adapter receives the list.
 * @property listRef A reference to the list of stories.
 */
@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.story.views.adapter.StoryListAdapter$addHeaderAndSubmitList$1$1", f = "StoryListAdapter.kt", l = {}, m = "invokeSuspend")
public final class ListSubmitListCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AddHeaderCoroutine owner;
    public final Ref.ObjectRef listRef;

    public ListSubmitListCoroutine(AddHeaderCoroutine owner, Ref.ObjectRef listRef, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.listRef = listRef;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The copy shares owner and listRef with this instance; value is ignored.
        return (Continuation<Unit>) (Continuation) new ListSubmitListCoroutine(this.owner, this.listRef, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The body runs directly on a fresh copy bound to completion, with no suspension point.
        ListSubmitListCoroutine coroutine = new ListSubmitListCoroutine(this.owner, this.listRef, completion);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        coroutine.owner.adapter.submitList((List) coroutine.listRef.element);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        // The list is taken from listRef only when the body runs, so a newer list stored there
        // first is the one submitted. A non-List value throws ClassCastException.
        this.owner.adapter.submitList((List) this.listRef.element);
        return Unit.INSTANCE;
    }
}
