package app.home.story.adapter;

import app.util.BindingAdaptersKt;

import java.util.List;

import u0.a.d0;

/**
 * Submits the list held by listRef to the top tray adapter.
 *
 * @property adapter The owner of the adapter that receives the list.
 * @property listRef A reference to the list of items that we would like to submit to the adapter.
 */
@t0.v.o.a.e(c = "com.tallalin.android.mediadownloader.home.story.views.adapter.RecyclerTopTrayAdapter$submitLiveList$1$1", f = "StoryTopTrayAdapter.kt", l = {}, m = "invokeSuspend")
public final class TopTraySubmitListCoroutine extends t0.v.o.a.h implements t0.x.b.c<d0, t0.v.e<? super t0.r>, Object> {
    public final SubmitTrayListCoroutine adapter;
    public final t0.x.c.w listRef;

    public TopTraySubmitListCoroutine(SubmitTrayListCoroutine adapter, t0.x.c.w listRef, t0.v.e completion) {
        super(2, completion);
        this.adapter = adapter;
        this.listRef = listRef;
    }

    /**
     * Creates a new instance of this coroutine for the given completion.
     */
    @Override
    public final t0.v.e<t0.r> a(Object obj, t0.v.e<?> completion) {
        t0.x.c.k.e(completion, "completion");
        // The copy shares adapter and listRef with this instance; obj is ignored.
        return (t0.v.e<t0.r>) (t0.v.e) new TopTraySubmitListCoroutine(this.adapter, this.listRef, completion);
    }

    @Override
    public final Object i(d0 scope, t0.v.e<? super t0.r> completion) {
        t0.x.c.k.e(completion, "completion");
        // The body runs directly on a fresh copy bound to completion, with no suspension point.
        TopTraySubmitListCoroutine coroutine = new TopTraySubmitListCoroutine(this.adapter, this.listRef, completion);
        t0.r unit = t0.r.a;
        BindingAdaptersKt.throwOnFailure(unit);
        coroutine.adapter.adapter.p((List) coroutine.listRef.f);
        return unit;
    }

    @Override
    public final Object e(Object obj) {
        BindingAdaptersKt.throwOnFailure(obj);
        // The list is read from listRef when the body runs, so whatever was stored there last is
        // what gets submitted. The raw cast throws ClassCastException if the value is not a List.
        this.adapter.adapter.p((List) this.listRef.f);
        return t0.r.a;
    }
}
