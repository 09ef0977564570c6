package app.home;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

/**
 * Ignores the constructor function; onNavigateUp() always returns false.
 */
public final class FalseProvider implements AppBarConfiguration.OnNavigateUpListener {
    public FalseProvider(Function0 function) {
    }

    @Override
    public final boolean onNavigateUp() {
        return false;
    }
}
