package unnamed;

import java.util.Collection;
import java.util.List;

import t0.b0.z.b.g2;

/**
 * Owner must be a t0.b0.z.b.a0.a, and any mode outside 0 to 3 throws. Each list is read through
 * its g2 field's a().
 */
public final class AggregatedMembersGetter extends t0.x.c.l implements t0.x.b.a<List<? extends t0.b0.z.b.r<?>>> {
    public final int mode;
    public final Object owner;

    // Each mode concatenates two of the owner's lazily computed member lists.
    @Override
    public final Object a() {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        throw null;
                    }
                    g2 declaredNonStatic = ((t0.b0.z.b.a0.a) owner).i;
                    t0.b0.s[] properties = t0.b0.z.b.a0.a.p;
                    t0.b0.s property = properties[10];
                    Collection members = (Collection) declaredNonStatic.a();
                    g2 declaredStatic = ((t0.b0.z.b.a0.a) owner).j;
                    t0.b0.s otherProperty = properties[11];
                    // Mode 3 gives declared non-static members first, then declared static.
                    // Argument order sets result order.
                    return t0.t.n.H(members, (Collection) declaredStatic.a());
                }
                g2 declaredStatic = ((t0.b0.z.b.a0.a) owner).j;
                t0.b0.s[] properties = t0.b0.z.b.a0.a.p;
                t0.b0.s property = properties[11];
                Collection members = (Collection) declaredStatic.a();
                g2 inheritedStatic = ((t0.b0.z.b.a0.a) owner).l;
                t0.b0.s otherProperty = properties[13];
                // Mode 2 gives declared static members first, then inherited static.
                return t0.t.n.H(members, (Collection) inheritedStatic.a());
            }
            g2 declaredNonStatic = ((t0.b0.z.b.a0.a) owner).i;
            t0.b0.s[] properties = t0.b0.z.b.a0.a.p;
            t0.b0.s property = properties[10];
            Collection members = (Collection) declaredNonStatic.a();
            g2 inheritedNonStatic = ((t0.b0.z.b.a0.a) owner).k;
            t0.b0.s otherProperty = properties[12];
            // Mode 1 gives declared non-static members first, then inherited non-static.
            return t0.t.n.H(members, (Collection) inheritedNonStatic.a());
        }
        g2 allNonStatic = ((t0.b0.z.b.a0.a) owner).m;
        t0.b0.s[] properties = t0.b0.z.b.a0.a.p;
        t0.b0.s property = properties[14];
        Collection members = (Collection) allNonStatic.a();
        g2 allStatic = ((t0.b0.z.b.a0.a) owner).n;
        t0.b0.s otherProperty = properties[15];
        // Mode 0 joins the lists held in m and n, m's entries first.
        return t0.t.n.H(members, (Collection) allStatic.a());
    }

    public AggregatedMembersGetter(int mode, Object owner) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }
}
