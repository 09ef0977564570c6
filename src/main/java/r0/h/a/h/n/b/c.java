package r0.h.a.h.n.b;

/**
 * Has no members. It only serves as the type bound for d and e.
 */
public interface c {}
