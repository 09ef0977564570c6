package app.audio;

import t0.x.c.k;

/**
 * Always returns false. The constructor argument is ignored.
 */
public final class FalseFlagSupplier implements q0.w.y0.b {
    public FalseFlagSupplier(t0.x.b.a fallback) {
    }

    @Override
    public final boolean a() {
        Boolean value = Boolean.FALSE;
        k.b(value, "invoke(...)");
        return value.booleanValue();
    }
}
