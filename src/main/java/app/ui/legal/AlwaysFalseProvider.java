package app.ui.legal;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Always answers false; the constructor's callback is ignored.
 */
public final class AlwaysFalseProvider implements AppBarConfiguration.OnNavigateUpListener {
    @Override
    public final boolean onNavigateUp() {
        Boolean bool = Boolean.FALSE;
        Intrinsics.checkNotNullExpressionValue(bool, "invoke(...)");
        return bool.booleanValue();
    }

    public AlwaysFalseProvider(Function0 callback) {
    }
}
