package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import t0.b0.z.b.d2;
import t0.b0.z.b.r2.b.y0_2;
import t0.x.b.a;
import t0.x.c.k;
import t0.x.c.l;

/**
 * Wraps each type parameter of the owner in a new d2 and keeps the iteration order. Kind 0 reads
 * the owner as t0.b0.z.b.r. Kind 1 reads it as t0.b0.z.b.a0.a.
 */
public final class TypeParameterListProvider extends l implements a<List<? extends d2>> {
    public final int kind;
    public final Object owner;

    public TypeParameterListProvider(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override // t0.x.b.a
    public final List<? extends d2> a() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            Iterable declaredTypeParameters = ((t0.b0.z.b.a0.a) this.owner).a().q();
            k.b(declaredTypeParameters, "descriptor.declaredTypeParameters");
            // An empty source yields an empty list, not null.
            Collection result = new ArrayList(r0.e.b.d.a.T(declaredTypeParameters, 10));
            Iterator iterator = declaredTypeParameters.iterator();
            while (iterator.hasNext()) {
                result.add(new d2((y0_2) iterator.next()));
            }
            return (List<? extends d2>) result;
        }
        Iterable typeParameters = ((t0.b0.z.b.r) this.owner).x().r();
        k.b(typeParameters, "descriptor.typeParameters");
        Collection result2 = new ArrayList(r0.e.b.d.a.T(typeParameters, 10));
        Iterator iterator2 = typeParameters.iterator();
        while (iterator2.hasNext()) {
            result2.add(new d2((y0_2) iterator2.next()));
        }
        return (List<? extends d2>) result2;
    }
}
