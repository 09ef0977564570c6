package unnamed;

import t0.v.i;
import t0.x.b.c;
import t0.x.c.l;

/**
 * Both instances return the state unchanged and ignore the element. A kind other than 0 or 1
 * raises NullPointerException.
 */
public final class ReturnFirstArgument extends l implements c<u0.a.e2.v, i, u0.a.e2.v> {
    public static final ReturnFirstArgument INSTANCE = new ReturnFirstArgument(0);
    public static final ReturnFirstArgument OTHER_INSTANCE = new ReturnFirstArgument(1);
    public final int kind;

    public ReturnFirstArgument(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override // t0.x.b.c
    public final u0.a.e2.v i(u0.a.e2.v state, i element) {
        switch (this.kind) {
            case 0:
            case 1:
                return state;
            default:
                throw null;
        }
    }
}
