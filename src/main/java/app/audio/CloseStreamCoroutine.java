/*
 * Closes a raw-resource data source as a Kotlin coroutine body and ignores the exception that
 * close may throw. The constructor captures the source, create and invoke each wrap that same
 * source with a new completion, and invokeSuspend does the work. invoke runs the body at once and
 * hands back Unit without waiting for any suspension, so the close has already happened when
 * invoke returns.
 */
package app.audio;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Closes the given source. invoke runs the body on a new instance and returns Unit.
 */
@DebugMetadata(c = "com.tallalin.android.mediadownloader.manager.NormalSoundPlayer$playSound$1$2$1", f = "SimpleSoundPlayer.kt", l = {}, m = "invokeSuspend")
public final class CloseStreamCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The same source object is handed to every copy that create and invoke build.
    public final RawResourceDataSource resource;

    public CloseStreamCoroutine(RawResourceDataSource dataSource, Continuation completion) {
        // Arity 2 matches the Function2 shape of (scope, continuation).
        super(2, completion);
        this.resource = dataSource;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new CloseStreamCoroutine(this.resource, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        CloseStreamCoroutine coroutine = new CloseStreamCoroutine(this.resource, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine is resumed with a failure, so close is not tried after an
        // earlier error.
        ResultKt.throwOnFailure(result);
        try {
            this.resource.close();
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            // Failures here are ignored.
        }
        return Unit.INSTANCE;
    }
}
