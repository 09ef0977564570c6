package r0.h.a.h.n.b;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds the state for one request id. Fields b, c and d start null and are filled on the first
 * update.
 */
public class a implements c {
  public final int a;
  public final AtomicLong g = new AtomicLong();
  public int e;
  public long f;
  public Boolean b, c;
  public volatile Boolean d;

  /** Create an info object for given request ID */
  public a(int id) {
    this.a = id;
  }

  /** Update the current object using the provided info */
  public void a(r0.h.a.h.f.b info) {
    this.e = info.c();
    this.f = info.e();
    this.g.set(info.f());

    // Make sure current object is initialized
    if (b == null) b = false;
    if (c == null) c = g.get() > 0;
    if (d == null) d = true;
  }
}
