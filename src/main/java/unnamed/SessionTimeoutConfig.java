/*
 * A one-argument lambda that sets the minimum fetch interval on a Firebase Remote Config settings
 * builder and returns Unit. The two shared instances choose either 2 or 10 hours.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionTimeoutConfig extends Lambda<Unit> implements Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
   public final int kind;
   public static final SessionTimeoutConfig TIMEOUT_2H;
   public static final SessionTimeoutConfig TIMEOUT_10H;

   public SessionTimeoutConfig(int kind) {
      super(1);
      this.kind = kind;
   }

   @Override
   public final Unit invoke(FirebaseRemoteConfigSettings.Builder builder) {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0:
         Intrinsics.checkNotNullParameter(builder, "$receiver");
         // 7200 s = 2 × 3600 s, two hours.
         builder.setMinimumFetchIntervalInSeconds(7200L);
         return unit;
      case 1:
         Intrinsics.checkNotNullParameter(builder, "$receiver");
         // 36000 s = 10 × 3600 s, ten hours.
         builder.setMinimumFetchIntervalInSeconds(36000L);
         return unit;
      default:
         // Any other kind throws a NullPointerException.
         throw null;
      }
   }

   static {
      TIMEOUT_2H = new SessionTimeoutConfig(0);
      TIMEOUT_10H = new SessionTimeoutConfig(1);
   }
}
