package app.home.post.adapter;

import java.util.List;

import t0.r;
import t0.v.o.a.e;
import t0.v.o.a.h;
import t0.x.b.c;
import t0.x.c.k;
import t0.x.c.w;

import u0.a.d0;

/**
 * Coroutine body that hands the collected list to the list adapter.
 */
@e(c = "com.tallalin.android.mediadownloader.home.post.views.adapter.PostListAdapter$addHeaderAndSubmitList$1$1", f = "PostListAdapter.kt", l = {}, m = "invokeSuspend")
public final class PostListSubmitTask extends h implements c<d0, t0.v.e<? super r>, Object> {
    public final PostListSubmitListCoroutine owner;
    public final w items;

    public PostListSubmitTask(PostListSubmitListCoroutine owner, w items, t0.v.e completion) {
        super(2, completion);
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Object e(Object result) {
        r0.e.b.d.a.b4(result);
        // The list is read from items when the body runs, not when the task is built.
        this.owner.adapter.p((List) this.items.f);
        return r.a;
    }

    @Override
    public final t0.v.e<r> a(Object value, t0.v.e<?> completion) {
        k.e(completion, "completion");
        // Each start gets a fresh task with the new completion but the same owner and items.
        PostListSubmitTask task = new PostListSubmitTask(this.owner, this.items, completion);
        return (t0.v.e<r>) (t0.v.e) task;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        // The first argument is not kept by the new task.
        return ((PostListSubmitTask) this.a(p1, (t0.v.e) p2)).e(r.a);
    }
}
