package r0.h.a.h.n.b;

/**
 * Has no methods. T must implement c.
 */
public interface d<T extends c> {}
