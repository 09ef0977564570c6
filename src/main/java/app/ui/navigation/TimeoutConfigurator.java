/*
 * A Kotlin one-argument function object for Firebase Remote Config settings. Applied to a settings
 * builder, it sets the minimum fetch interval to 36000 seconds, which is ten hours.
 */
package app.ui.navigation;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared instance. invoke passes 36000 to setMinimumFetchIntervalInSeconds and returns Unit.
 */
public final class TimeoutConfigurator extends Lambda<Unit> implements Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
  public static final TimeoutConfigurator INSTANCE = new TimeoutConfigurator();

  public TimeoutConfigurator() {
    // Declares an arity of one, matching Function1.
    super(1);
  }

  @Override
  public Unit invoke(FirebaseRemoteConfigSettings.Builder builder) {
    builder.setMinimumFetchIntervalInSeconds(36000L);
    return Unit.INSTANCE;
  }
}
