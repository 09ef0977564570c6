package unnamed;

import t0.b0.z.b.l2;
import t0.b0.z.b.r2.b.c1;
import t0.b0.z.b.r2.b.u1.i1;

/**
 * Both modes cast the argument to i1 and render its type the same way. A c1 that is not an i1
 * fails with ClassCastException.
 */
public final class TypeRenderer extends t0.x.c.l implements t0.x.b.b<c1, String> {
    public static final TypeRenderer SHORT_INSTANCE = new TypeRenderer(0);
    public static final TypeRenderer FULL_INSTANCE = new TypeRenderer(1);
    public final int mode;

    @Override
    public final Object j(Object o) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            c1 descriptor = (c1) o;
            l2 renderer = l2.b;
            t0.x.c.k.b(descriptor, "it");
            t0.b0.z.b.r2.l.l0 type = ((i1) descriptor).getType();
            t0.x.c.k.b(type, "it.type");
            t0.x.c.k.f(type, "type");
            return l2.a.w(type);
        }
        c1 descriptor = (c1) o;
        l2 renderer = l2.b;
        t0.x.c.k.b(descriptor, "it");
        t0.b0.z.b.r2.l.l0 type = ((i1) descriptor).getType();
        t0.x.c.k.b(type, "it.type");
        t0.x.c.k.f(type, "type");
        return l2.a.w(type);
    }

    public TypeRenderer(int mode) {
        super(1);
        this.mode = mode;
    }
}
