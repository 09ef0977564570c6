package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.home.post.adapter2.TabClickableDisabler;
import t0.r;

/**
 * The roles of first and second depend on kind. Kind 0 takes TabLayout first and ViewPager2
 * second. Kind 1 takes the dispatcher first and the continuation second.
 */
public final class TabLayoutAttachRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TabLayoutAttachRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            u0.a.e continuation = (u0.a.e) this.second;
            u0.a.d2.b dispatcher = (u0.a.d2.b) this.first;
            r unit = r.a;
            ((u0.a.f) continuation).u(dispatcher, unit);
            return;
        }
        // A new r0.e.b.d.y.h is built and a() is called on every run, with
        // TabClickableDisabler.INSTANCE as the third argument.
        new r0.e.b.d.y.h((TabLayout) this.first, (ViewPager2) this.second, TabClickableDisabler.INSTANCE).a();
    }
}
