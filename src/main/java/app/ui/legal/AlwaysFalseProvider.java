package app.ui.legal;

import t0.x.c.k;

/**
 * Always answers false; the constructor's callback is ignored.
 */
public final class AlwaysFalseProvider implements q0.w.y0.b {
    @Override
    public final boolean a() {
        Boolean bool = Boolean.FALSE;
        k.b(bool, "invoke(...)");
        return bool.booleanValue();
    }

    public AlwaysFalseProvider(t0.x.b.a callback) {
    }
}
