package unnamed;

import t0.x.b.a;
import t0.x.c.l;

/**
 * Kind 1 returns an iterator over an Iterable source. Kind 0 passes the source, cast to Object[],
 * to H2. A source of the wrong type throws ClassCastException.
 */
public final class IteratorProvider extends l implements a {
    public final int kind;
    public final Object source;

    public IteratorProvider(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override // t0.x.b.a
    public final Object a() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            return ((Iterable) this.source).iterator();
        }
        return r0.e.b.d.a.H2((Object[]) this.source);
    }
}
