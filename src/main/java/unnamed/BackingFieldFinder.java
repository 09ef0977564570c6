package unnamed;

import java.lang.reflect.Field;

import t0.b0.z.b.l1;
import t0.b0.z.b.m2;
import t0.b0.z.b.n2;
import t0.b0.z.b.o1;
import t0.b0.z.b.r2.b.u1.u0_2;
import t0.b0.z.b.v1;

/**
 * Kinds 0 and 1 hand off to A() on an l1 or o1 owner. Kind 2 resolves the field from the
 * property's signature and returns null when it can't.
 */
public final class BackingFieldFinder extends t0.x.c.l implements t0.x.b.a<Field> {
    public final int kind;
    public final Object owner;

    public BackingFieldFinder(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override // t0.x.b.a
    public final Field a() {
        int kind = this.kind;
        if (kind != 0) {
            // 1 while the backing field is looked up in the enclosing class
            int fieldInOuterClass = 1;
            if (kind != 1) {
                Field field = null;
                if (kind != 2) {
                    throw null;
                }
                t0.b0.z.b.n signature = m2.c(((v1) this.owner).x());
                // Only an l signature goes through the lookup. A j signature returns its own
                // field, k and m signatures give null, and any other type throws t0.g.
                if (signature instanceof t0.b0.z.b.l) {
                    t0.b0.z.b.l propertySignature = (t0.b0.z.b.l) signature;
                    t0.b0.z.b.r2.b.n0 propertyDescriptor = propertySignature.b;
                    t0.b0.z.b.r2.e.k2.s.f fieldSignature = t0.b0.z.b.r2.e.k2.s.k.b.b(propertySignature.c, propertySignature.e, propertySignature.f_2, true);
                    // A null fieldSignature skips the lookup, and the result is null.
                    if (fieldSignature != null) {
                        t0.b0.z.b.r2.f.b annotationName = t0.b0.z.b.r2.d.a.f0.a_3;
                        if (propertyDescriptor == null) {
                            t0.b0.z.b.r2.d.a.f0.a(10);
                            throw null;
                        }
                        u0_2 descriptor = (u0_2) propertyDescriptor;
                        // A FAKE_OVERRIDE descriptor never uses the enclosing class.
                        if (descriptor.i() != t0.b0.z.b.r2.b.c.FAKE_OVERRIDE) {
                            t0.b0.z.b.r2.b.m container = descriptor.b();
                            if (container == null) {
                                t0.b0.z.b.r2.d.a.f0.a(11);
                                throw null;
                            }
                            int companionInClass;
                            if (t0.b0.z.b.r2.i.g.p(container) && t0.b0.z.b.r2.i.g.o(container.b())) {
                                t0.b0.z.b.r2.b.g companion = (t0.b0.z.b.r2.b.g) container;
                                if (!t0.b0.z.b.r2.a.e.a(companion)) {
                                    companionInClass = 1;
                                } else {
                                    companionInClass = 0;
                                }
                            } else {
                                companionInClass = 0;
                            }
                            if (companionInClass == 0) {
                                // When g.p holds for the container, the flag stays 1 only if
                                // annotationName is found on the backing field or on the
                                // descriptor. Otherwise it is cleared.
                                if (t0.b0.z.b.r2.i.g.p(descriptor.b())) {
                                    t0.b0.z.b.r2.b.s1.b backingField = descriptor.D;
                                    if (backingField != null && backingField.d().o(annotationName) ? false
                                            : !descriptor.d().o(annotationName)) {
                                        fieldInOuterClass = 0;
                                    }
                                } else {
                                    fieldInOuterClass = 0;
                                }
                            }
                        } else {
                            fieldInOuterClass = 0;
                        }
                        Class ownerClass;
                        // The enclosing class is used when the flag is still 1 or when k.d accepts
                        // the signature's c. Otherwise the container's class is used, falling back
                        // to the owner's class.
                        if (fieldInOuterClass == 0 && !t0.b0.z.b.r2.e.k2.s.k.d(propertySignature.c)) {
                            t0.b0.z.b.r2.b.m container = ((t0.b0.z.b.r2.b.u1.t) propertyDescriptor).b();
                            if (container instanceof t0.b0.z.b.r2.b.g) {
                                ownerClass = n2.i((t0.b0.z.b.r2.b.g) container);
                            } else {
                                ownerClass = ((v1) this.owner).k_2.a();
                            }
                        } else {
                            ownerClass = ((v1) this.owner).k_2.a().getEnclosingClass();
                        }
                        // ownerClass is null when getEnclosingClass has no enclosing class. Both
                        // that and NoSuchFieldException leave the result null.
                        if (ownerClass != null) {
                            try {
                                field = ownerClass.getDeclaredField(fieldSignature.a);
                            } catch (NoSuchFieldException unused) {
                            }
                        }
                    }
                } else if (signature instanceof t0.b0.z.b.j) {
                    field = ((t0.b0.z.b.j) signature).a;
                } else if (!(signature instanceof t0.b0.z.b.k) && !(signature instanceof t0.b0.z.b.m)) {
                    throw new t0.g();
                }
                return field;
            }
            return ((o1) this.owner).A();
        }
        return ((l1) this.owner).A();
    }
}
