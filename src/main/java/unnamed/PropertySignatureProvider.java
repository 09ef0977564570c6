package unnamed;

import t0.b0.z.b.r1;
import t0.b0.z.b.t1;

public final class PropertySignatureProvider extends t0.x.c.l implements t0.x.b.a<t0.b0.z.b.p2.k<?>> {
    public final int mode;
    public final Object source;

    @Override
    public final Object a() {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            // Mode 1 needs a t1 source and passes false. Mode 0 needs an r1 source and passes
            // true. A mismatched source fails the cast.
            return r0.e.b.d.a.j((t1) source, false);
        }
        return r0.e.b.d.a.j((r1) source, true);
    }

    public PropertySignatureProvider(int mode, Object source) {
        super(0);
        this.mode = mode;
        this.source = source;
    }
}
