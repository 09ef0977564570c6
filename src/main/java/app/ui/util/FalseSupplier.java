package app.ui.util;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

/**
 * Ignores the constructor function; onNavigateUp() always returns false.
 */
public final class FalseSupplier implements AppBarConfiguration.OnNavigateUpListener {
    public FalseSupplier(Function0 function) {
    }

    @Override
    public final boolean onNavigateUp() {
        return false;
    }
}
