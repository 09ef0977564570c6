/*
 * Navigate-up listener that always returns false, reporting the up action as not handled here.
 */
package app.ui.legal;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

public final class AlwaysFalseProvider implements AppBarConfiguration.OnNavigateUpListener {
    @Override
    public final boolean onNavigateUp() {
        return false;
    }

    public AlwaysFalseProvider(Function0 callback) {
    }
}
