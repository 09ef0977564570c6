/*
 * Turns trays into tray items on the caller's dispatcher, then switches to the main thread to
 * submit them. It keeps the tray order and makes one item per tray. An empty list gives an empty
 * item list, while a null list leaves the reference empty. invoke creates a fresh instance and
 * runs it, and label makes a resume after the main-thread step only finish.
 */
package app.home.story.adapter;

import java.util.ArrayList;
import java.util.List;

import app.home.story.network.model.Tray;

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
 * Wraps each tray of the list in a TopTrayItem and submits the items to the tray adapter on the
 * main thread (TopTraySubmitListCoroutine). A null list submits null, which empties the tray.
 */
public final class SubmitTrayListCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TopTrayAdapter adapter;
    public final List<Tray> list;
    /**
     * 0 on the first run, and 1 once the main-thread step has been started.
     */
    public int label;

    public SubmitTrayListCoroutine(TopTrayAdapter adapter, List<Tray> list, Continuation continuation) {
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
        label = 1;
        // Stays null when list is null, and that null is what clears the tray.
        Ref.ObjectRef listRef = new Ref.ObjectRef();
        if (list != null) {
            List<TopTrayItem> items = new ArrayList<>();
            for (Tray tray : list) {
                items.add(new TopTrayItem(tray));
            }
            listRef.element = items;
        }
        // Suspends until the main-thread step ends, and COROUTINE_SUSPENDED is passed up so the
        // caller suspends too.
        Object done = BuildersKt.withContext(Dispatchers.getMain(), new TopTraySubmitListCoroutine(this, listRef, null), this);
        return done == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? done : Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SubmitTrayListCoroutine(adapter, list, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SubmitTrayListCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
