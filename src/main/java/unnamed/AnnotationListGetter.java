package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

import t0.b0.z.b.e1;
import t0.b0.z.b.n2;

/**
 * Each mode casts source to a different type, so the mode given to the constructor must match the
 * object passed.
 */
public final class AnnotationListGetter extends t0.x.c.l implements t0.x.b.a<List<? extends Annotation>> {
    public final int mode;
    public final Object source;

    @Override
    public final Object a() {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    // Any mode outside 0 to 2 ends in NullPointerException.
                    throw null;
                }
                return n2.d(((e1) source).a());
            }
            return n2.d(((t0.b0.z.b.a0.a) source).a());
        }
        return n2.d(((t0.b0.z.b.r) source).x());
    }

    public AnnotationListGetter(int mode, Object source) {
        super(0);
        this.mode = mode;
        this.source = source;
    }
}
