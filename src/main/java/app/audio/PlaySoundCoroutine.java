package app.audio;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import r0.e.b.b.e2.q;

import t0.r;
import t0.x.c.k;
import t0.x.c.w;

import u0.a.d0;

/**
 * Coroutine that returns the long D yields for the spec held in $dataSpec.
 */
@t0.v.o.a.e(c = "com.tallalin.android.mediadownloader.manager.NormalSoundPlayer$playSound$1$1", f = "SimpleSoundPlayer.kt", l = {}, m = "invokeSuspend")
public final class PlaySoundCoroutine extends t0.v.o.a.h implements t0.x.b.c<d0, t0.v.e<? super Long>, Object> {
    public final RawResourceDataSource $dataSource;
    public final w $dataSpec;

    public PlaySoundCoroutine(RawResourceDataSource dataSource, w dataSpecRef, t0.v.e completion) {
        super(2, completion);
        this.$dataSource = dataSource;
        this.$dataSpec = dataSpecRef;
    }

    @Override
    public final t0.v.e<r> a(Object value, t0.v.e<?> completion) {
        k.e(completion, "completion");
        // Each start gets a fresh instance that carries the same source and spec ref.
        return (t0.v.e<r>) (t0.v.e) new PlaySoundCoroutine(this.$dataSource, this.$dataSpec, completion);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        t0.v.e completion = (t0.v.e) continuation;
        k.e(completion, "completion");
        // Runs the body directly on a new instance. $dataSpec.f is read only now, so it must
        // already hold a q or the cast fails.
        PlaySoundCoroutine coroutine = new PlaySoundCoroutine(this.$dataSource, this.$dataSpec, completion);
        r0.e.b.d.a.b4(r.a);
        long length = coroutine.$dataSource.D((q) coroutine.$dataSpec.f);
        return new Long(length);
    }

    @Override
    public final Object e(Object result) {
        r0.e.b.d.a.b4(result);
        long length = this.$dataSource.D((q) this.$dataSpec.f);
        return new Long(length);
    }
}
