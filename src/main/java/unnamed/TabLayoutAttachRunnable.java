/*
 * Runs one of two deferred tasks picked by kind: kind 0 links a TabLayout to a ViewPager2, and
 * kind 1 resumes a coroutine continuation. The fields are cast according to the kind. For kind 0,
 * first is the TabLayout and second the pager, and for kind 1, first is the dispatcher and second
 * the continuation.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.home.post.adapter2.TabClickableDisabler;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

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
                // Any other kind throws NullPointerException through throw null.
                throw null;
            }
            CancellableContinuation continuation = (CancellableContinuation) this.second;
            CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.first;
            // resumeUndispatched delivers Unit on the thread running this Runnable, without going
            // through the dispatcher's dispatch.
            continuation.resumeUndispatched(dispatcher, Unit.INSTANCE);
            return;
        }
        // A new TabLayoutMediator is built and attached on every run, with
        // TabClickableDisabler.INSTANCE as the third argument.
        new TabLayoutMediator((TabLayout) this.first, (ViewPager2) this.second, TabClickableDisabler.INSTANCE).attach();
    }
}
