package app.audio;

import t0.r;
import t0.x.c.k;

import u0.a.d0;

/**
 * Closes the job's source. Both i and e do the same work and return Unit.
 */
@t0.v.o.a.e(c = "com.tallalin.android.mediadownloader.manager.NormalSoundPlayer$playSound$1$2$1", f = "SimpleSoundPlayer.kt", l = {}, m = "invokeSuspend")
public final class CloseStreamCoroutine extends t0.v.o.a.h implements t0.x.b.c<d0, t0.v.e<? super r>, Object> {
    public final PlayProgressiveSoundJob $resource;

    public CloseStreamCoroutine(PlayProgressiveSoundJob playProgressiveSoundJob, t0.v.e completion) {
        super(2, completion);
        this.$resource = playProgressiveSoundJob;
    }

    @Override
    public final t0.v.e<r> a(Object value, t0.v.e<?> completion) {
        k.e(completion, "completion");
        return (t0.v.e<r>) (t0.v.e) new CloseStreamCoroutine(this.$resource, completion);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        t0.v.e completion = (t0.v.e) continuation;
        k.e(completion, "completion");
        CloseStreamCoroutine coroutine = new CloseStreamCoroutine(this.$resource, completion);
        r unit = r.a;
        r0.e.b.d.a.b4(unit);
        // SourceHolder hands out this same source object, so it is closed for its users too.
        coroutine.$resource.source.close();
        return unit;
    }

    @Override
    public final Object e(Object result) {
        r0.e.b.d.a.b4(result);
        this.$resource.source.close();
        return r.a;
    }
}
