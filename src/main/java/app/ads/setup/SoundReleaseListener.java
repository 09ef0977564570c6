package app.ads.setup;

import android.content.Intent;

/**
 * Only c() and f() act; the other five callbacks, errors included, do nothing.
 */
public final class SoundReleaseListener implements r0.g.d.v2.d {
    public final AdsManager host;

    public SoundReleaseListener(AdsManager adsManager) {
        this.host = adsManager;
    }

    @Override
    public void c() {
        r0.e.b.d.a.S2();
    }

    @Override
    public void f() {
        // The "release_sound" intent goes through the application context, not the activity
        // itself.
        Intent intent = new Intent("release_sound");
        q0.t.a.d.a(this.host.activity.getApplicationContext()).c(intent);
    }

    @Override
    public void a(r0.g.d.s2.c error) {
    }

    @Override
    public void b(r0.g.d.s2.c error) {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    @Override
    public void g() {
    }
}
