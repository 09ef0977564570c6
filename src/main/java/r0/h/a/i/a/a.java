package r0.h.a.i.a;

import t0.x.b.b;
import t0.x.b.c;
import t0.x.b.d;

public final class a extends r0.h.a.h.n.a {
  public final b b;
  public final t0.x.b.a c;
  public final c d;
  public final t0.b0.z.b.b e;
  public final b f, g, h;
  public final c i;
  public final d j;

  /**
   * Stores the nine arguments in the order given, first into b through ninth into j, with no null
   * checks.
   */
  public a(
   b first,
   t0.x.b.a second,
   c third,
   t0.b0.z.b.b fourth,
   b fifth,
   b sixth,
   b seventh,
   c eighth,
   d ninth
  ) {
    super();
    this.b = first;
    this.c = second;
    this.d = third;
    this.e = fourth;
    this.f = fifth;
    this.g = sixth;
    this.h = seventh;
    this.i = eighth;
    this.j = ninth;
  }
}
