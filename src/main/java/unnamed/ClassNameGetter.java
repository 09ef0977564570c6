package unnamed;

/**
 * Both modes run identical steps on the class. The two shared instances differ only in the mode
 * they store.
 */
public final class ClassNameGetter extends t0.x.c.l implements t0.x.b.b<Class<?>, String> {
    public static final ClassNameGetter SIMPLE_INSTANCE = new ClassNameGetter(0);
    public static final ClassNameGetter QUALIFIED_INSTANCE = new ClassNameGetter(1);
    public final int mode;

    @Override
    public final Object j(Object o) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            Class klass = (Class) o;
            t0.x.c.k.b(klass, "it");
            return t0.b0.z.b.t2.e.c(klass);
        }
        Class klass = (Class) o;
        t0.x.c.k.b(klass, "it");
        return t0.b0.z.b.t2.e.c(klass);
    }

    public ClassNameGetter(int mode) {
        super(1);
        this.mode = mode;
    }
}
