package app.home.story.adapter;

import app.util.BindingAdaptersKt;

import java.util.List;

import u0.a.d0;

/**
 * Submits the list held by listRef to the grid adapter.
 *
 * @property adapter The owner of the adapter that receives the list.
 * @property listRef A reference to the list of items that we would like to display in the grid.
 */
@t0.v.o.a.e(c = "com.tallalin.android.mediadownloader.home.story.views.adapter.StoryGridAdapter$addHeaderAndSubmitList$1$1", f = "StoryGridAdapter.kt", l = {}, m = "invokeSuspend")
public final class GridSubmitListCoroutine extends t0.v.o.a.h implements t0.x.b.c<d0, t0.v.e<? super t0.r>, Object> {
    public final SubmitGridListCoroutine adapter;
    public final t0.x.c.w listRef;

    public GridSubmitListCoroutine(SubmitGridListCoroutine adapter, t0.x.c.w listRef, t0.v.e completion) {
        super(2, completion);
        this.adapter = adapter;
        this.listRef = listRef;
    }

    @Override
    public final t0.v.e<t0.r> a(Object value, t0.v.e<?> completion) {
        t0.x.c.k.e(completion, "completion");
        // The copy shares adapter and listRef with this instance; value is ignored.
        return (t0.v.e<t0.r>) (t0.v.e) new GridSubmitListCoroutine(this.adapter, this.listRef, completion);
    }

    @Override
    public final Object i(d0 scope, t0.v.e<? super t0.r> completion) {
        t0.x.c.k.e(completion, "completion");
        // The body runs directly on a fresh copy bound to completion, and nothing suspends.
        GridSubmitListCoroutine coroutine = new GridSubmitListCoroutine(this.adapter, this.listRef, completion);
        t0.r unit = t0.r.a;
        BindingAdaptersKt.throwOnFailure(unit);
        coroutine.adapter.adapter.p((List) coroutine.listRef.f);
        return unit;
    }

    @Override
    public final Object e(Object value) {
        BindingAdaptersKt.throwOnFailure(value);
        // listRef is read at run time rather than at construction, so a list stored there later is
        // still the one submitted. A value that is not a List throws ClassCastException.
        this.adapter.adapter.p((List) this.listRef.f);
        return t0.r.a;
    }
}
