/*
 * Opens a raw-resource data source on the DataSpec held in a shared Ref holder, as a Kotlin
 * coroutine body whose result is the opened length boxed as a Long. create and invoke both copy
 * the source and the holder into a new instance, and invoke returns the body's value directly. The
 * holder is read only when the body runs, so whoever fills it can do so after this object is
 * built. A failed open comes out as an IllegalStateException around the data-source exception.
 */
package app.audio;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import com.google.android.exoplayer2.upstream.DataSpec;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that opens the source for the spec held in dataSpec and returns the length that
 * open reports.
 */
@DebugMetadata(c = "com.tallalin.android.mediadownloader.manager.NormalSoundPlayer$playSound$1$1", f = "SimpleSoundPlayer.kt", l = {}, m = "invokeSuspend")
public final class PlaySoundCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Long>, Object> {
    // The same source object goes to every copy made by create and invoke.
    public final RawResourceDataSource dataSource;
    // A mutable holder, not a plain DataSpec, so the spec can be set after construction and still
    // be seen here.
    public final Ref.ObjectRef dataSpec;

    public PlaySoundCoroutine(RawResourceDataSource dataSource, Ref.ObjectRef dataSpecRef, Continuation completion) {
        super(2, completion);
        this.dataSource = dataSource;
        this.dataSpec = dataSpecRef;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new PlaySoundCoroutine(this.dataSource, this.dataSpec, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Long> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Runs the body directly on a new instance. dataSpec.element is read only now, so it must
        // already hold a DataSpec or the cast fails.
        PlaySoundCoroutine coroutine = new PlaySoundCoroutine(this.dataSource, this.dataSpec, completion);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Ends with the carried exception if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        try {
            long length = this.dataSource.open((DataSpec) this.dataSpec.element);
            return new Long(length);
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            // Wrapping turns the checked data-source exception into an unchecked one that the body
            // can throw.
            throw new IllegalStateException(e);
        }
    }
}
