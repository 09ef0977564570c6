package app.ui.util;

import q0.w.y0.b;

/**
 * Ignores the constructor function; a() always returns false.
 */
public final class FalseSupplier implements b {
    public FalseSupplier(t0.x.b.a function) {
    }

    @Override
    public final boolean a() {
        return ((Boolean) Boolean.FALSE).booleanValue();
    }
}
