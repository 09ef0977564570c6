package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument function that always returns false for each of its six shared instances; any other
 * kind throws NullPointerException.
 */
public final class AlwaysFalseLambda extends Lambda implements Function0<Boolean> {
   public final int kind;
   public static final AlwaysFalseLambda ALWAYS_FALSE_0 = new AlwaysFalseLambda(0);
   public static final AlwaysFalseLambda ALWAYS_FALSE_1 = new AlwaysFalseLambda(1);
   public static final AlwaysFalseLambda ALWAYS_FALSE_2 = new AlwaysFalseLambda(2);
   public static final AlwaysFalseLambda ALWAYS_FALSE_3 = new AlwaysFalseLambda(3);
   public static final AlwaysFalseLambda ALWAYS_FALSE_4 = new AlwaysFalseLambda(4);
   public static final AlwaysFalseLambda ALWAYS_FALSE_5 = new AlwaysFalseLambda(5);

   public AlwaysFalseLambda(int kind) {
      super(0);
      this.kind = kind;
   }

   @Override
   public final Boolean invoke() {
      switch(this.kind) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
         return false;
      case 5:
         return false;
      default:
         throw null;
      }
   }
}
