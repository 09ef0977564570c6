package app.audio;

import android.util.Log;
import android.view.Surface;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;

import r0.e.b.b.a1_2;
import r0.e.b.b.a2.n0;
import r0.e.b.b.c1;
import r0.e.b.b.c2.s;
import r0.e.b.b.d1;
import r0.e.b.b.e2.v;
import r0.e.b.b.g0;
import r0.e.b.b.j0;
import r0.e.b.b.m1;
import r0.e.b.b.p0_2;
import r0.e.b.b.q0_2;
import r0.e.b.b.q1;
import r0.e.b.b.r;
import r0.e.b.b.u;

import t0.x.c.k;

/**
 * Player listener whose only job is to tear down the given player when playback ends. The other
 * callbacks only check arguments or do nothing.
 */
public final class PlayerReleaseListener implements d1.a {
    public final m1 player;

    public PlayerReleaseListener(m1 player) {
        this.player = player;
    }

    @Override
    public void C(boolean value) {
        c1.a(this, value);
    }

    @Override
    public void b(int value) {
        c1.d(this, value);
    }

    @Override
    public void c(boolean playWhenReady, int playbackState) {
        // Releases the player once playback reaches state 4
        if (playbackState == 4) {
            // Teardown below runs in place on the callback's thread.
            m1 player = this.player;
            player.r();
            r receiverHolder = player.n;
            Objects.requireNonNull(receiverHolder);
            // Unregisters only when flagged as registered, then clears the flag so a repeated
            // release cannot unregister twice.
            if (receiverHolder.c) {
                receiverHolder.a.unregisterReceiver(receiverHolder.b);
                receiverHolder.c = false;
            }
            player.p.a = false;
            player.q_2.a = false;
            u focusManager = player.o;
            focusManager.c = null;
            focusManager.a();
            j0 playerImpl = player.c;
            Objects.requireNonNull(playerImpl);
            String hexString = Integer.toHexString(System.identityHashCode(playerImpl));
            String deviceInfo = r0.e.b.b.f2.j0.e;
            HashSet<String> registeredModules = q0_2.a;
            String moduleNames;
            synchronized (q0_2.class) {
                moduleNames = q0_2.b;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Release ").append(hexString).append(" [").append("ExoPlayerLib/2.11.7");
            sb.append("] [").append(deviceInfo).append("] [").append(moduleNames);
            Log.i("ExoPlayerImpl", sb.append("]").toString());
            p0_2 internalPlayer = playerImpl.f;
            // Blocks until the internal player marks itself released. It is skipped if it is
            // already released or its thread is dead, so a dead thread cannot hang this wait.
            synchronized (internalPlayer) {
                if (!internalPlayer.B && internalPlayer.m.isAlive()) {
                    internalPlayer.l.c(7);
                    boolean interrupted = false;
                    while (!internalPlayer.B) {
                        try {
                            internalPlayer.wait();
                        } catch (InterruptedException e) {
                            // An interrupt does not end the wait. It is remembered and restored
                            // afterwards so callers still see it.
                            interrupted = true;
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // Drops pending callbacks so none of them runs against the released player.
            playerImpl.e.removeCallbacksAndMessages(null);
            playerImpl.t = playerImpl.f(false, false, false, 1);
            player.i();
            Surface surface = player.r;
            if (surface != null) {
                // The surface is released only when s is set. Either way the reference is cleared.
                if (player.s) {
                    surface.release();
                }
                player.r = null;
            }
            r0.e.b.b.a2.k mediaSource = player.z_2;
            if (mediaSource != null) {
                mediaSource.c(player.m_2);
                player.z_2 = null;
            }
            if (player.E) {
                throw null;
            }
            r0.e.b.b.e2.h eventSource = player.l;
            r0.e.b.b.t1.c eventListener = player.m_2;
            ((v) eventSource).c.a(eventListener);
            // Leaves an empty list rather than null.
            player.A = Collections.emptyList();
        }
    }

    @Override
    public void d(boolean value) {
    }

    @Override
    public void e(int value) {
    }

    @Override
    public void i(int value) {
    }

    @Override
    public void j(g0 error) {
        k.e(error, "error");
    }

    @Override
    public void l() {
    }

    @Override
    public void p(q1 timeline, int reason) {
        k.e(timeline, "timeline");
    }

    @Override
    public void u(n0 trackGroups, s trackSelections) {
        k.e(trackGroups, "trackGroups");
        k.e(trackSelections, "trackSelections");
    }

    @Override
    public void x(boolean value) {
    }

    @Override
    public void z(a1_2 playbackParameters) {
        k.e(playbackParameters, "playbackParameters");
    }
}
