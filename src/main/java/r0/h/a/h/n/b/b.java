package r0.h.a.h.n.b;

/**
 * Hands itself to its own e, so that e's c points back to this instance.
 */
public class b implements d<a> {
  public final e<a> a = new e<>(this);
  public r0.h.a.h.n.a b;
}
