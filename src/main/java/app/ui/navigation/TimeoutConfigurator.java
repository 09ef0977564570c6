package app.ui.navigation;

import r0.e.d.b0.m;

import t0.r;
import t0.x.b.b;
import t0.x.c.l;

/**
 * Shared instance. j passes 36000 to builder.a and returns r.a.
 */
public final class TimeoutConfigurator extends l implements b<m, r> {
  public static final TimeoutConfigurator INSTANCE = new TimeoutConfigurator();

  public TimeoutConfigurator() {
    super(1);
  }

  @Override
  public r j(m builder) {
    builder.a(36000L);
    return r.a;
  }
}
