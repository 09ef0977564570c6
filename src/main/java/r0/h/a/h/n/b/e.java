package r0.h.a.h.n.b;

import android.util.SparseArray;

/**
 * The first entry created is kept in a. Every later one goes into b, keyed by the task's g.
 */
public class e<T extends c> {
  public final d<T> c;
  public final SparseArray<T> b = new SparseArray<>();
  public volatile T a;

  public e(d<T> callback) {
    this.c = callback;
  }

  /** Create a new entry for given [task] using the provided information */
  public T a(r0.h.a.d task, r0.h.a.h.f.b info) {
    // Always builds an a, whatever T is.
    T entry = (T) new a(task.g);
    synchronized (this) {
      if (a == null) a = entry;
      else b.put(task.g, entry);
    }
    return entry;
  }

  /**
   * Looks in a first and falls back to b. The result is null when neither holds the request id.
   */
  public T b(r0.h.a.d task, r0.h.a.h.f.b info) {
    T result = null;
    final int requestId = task.g;
    synchronized (this) {
      if (a != null && ((a) a).a == requestId) {
        result = a;
      }
    }
    if (result == null) result = b.get(requestId);
    return result;
  }
}
