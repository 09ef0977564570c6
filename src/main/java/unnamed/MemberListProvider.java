package unnamed;

import java.util.Collection;

import t0.b0.z.b.a1_2;
import t0.b0.z.b.g2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplies a member collection; kinds 0 to 3 pair E() or F() with DECLARED or INHERITED on the
 * enclosing container, and kind 4 uses the package container with DECLARED. Any other kind throws
 * NullPointerException.
 */
public final class MemberListProvider extends Lambda implements Function0<Collection<? extends t0.b0.z.b.r<?>>> {
   public final int kind;
   public final Object owner;

   public MemberListProvider(int kind, Object owner) {
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Collection<? extends t0.b0.z.b.r<?>> invoke() {
      t0.b0.z.b.f0 inherited = t0.b0.z.b.f0.INHERITED;
      t0.b0.z.b.f0 declared = t0.b0.z.b.f0.DECLARED;
      t0.b0.z.b.a0 container;
      switch(this.kind) {
      case 0:
         container = ((t0.b0.z.b.a0.a)this.owner).this$0;
         return container.t(container.E(), declared);
      case 1:
         container = ((t0.b0.z.b.a0.a)this.owner).this$0;
         return container.t(container.F(), declared);
      case 2:
         container = ((t0.b0.z.b.a0.a)this.owner).this$0;
         return container.t(container.E(), inherited);
      case 3:
         container = ((t0.b0.z.b.a0.a)this.owner).this$0;
         return container.t(container.F(), inherited);
      case 4:
         a1_2 data = (a1_2)this.owner;
         t0.b0.z.b.k0 packageContainer = data.h;
         g2 scope = data.e;
         t0.b0.s property = a1_2.i[1];
         return packageContainer.t((t0.b0.z.b.r2.i.c0.q)scope.a(), declared);
      default:
         throw null;
      }
   }
}
