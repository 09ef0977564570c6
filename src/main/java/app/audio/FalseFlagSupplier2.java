/*
 * Navigate-up listener whose onNavigateUp always returns false, reporting the up request as not
 * handled.
 */
package app.audio;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

public final class FalseFlagSupplier2 implements AppBarConfiguration.OnNavigateUpListener {
    public FalseFlagSupplier2(Function0 fallback) {
    }

    @Override
    public final boolean onNavigateUp() {
        return false;
    }
}
