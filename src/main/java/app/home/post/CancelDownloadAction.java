package app.home.post;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless, so one shared instance serves every caller. It gets a task and two ids.
 */
public final class CancelDownloadAction extends Lambda<Unit> implements Function3<r0.h.a.d, Long, Long, Unit> {
    public static final CancelDownloadAction instance = new CancelDownloadAction();

    public CancelDownloadAction() {
        super(3);
    }

    @Override
    public Unit invoke(r0.h.a.d downloadTask, Long taskId, Long itemId) {
        t0.x.c.k.e(downloadTask, "task");
        // The dispatcher is touched only when both ids are equal; otherwise nothing happens.
        if (taskId.longValue() == itemId.longValue()) {
            r0.h.a.f manager = r0.h.a.f.a();
            r0.h.a.h.i.o dispatcher = manager.a;
            dispatcher.h.incrementAndGet();
            synchronized (dispatcher) {
                r0.h.a.h.e.b("DownloadDispatcher", "cancel manually: " + downloadTask.g);
                ArrayList<r0.h.a.h.j.f> oldTaskList = new ArrayList<>();
                ArrayList<r0.h.a.h.j.f> oldItemList = new ArrayList<>();
                try {
                    dispatcher.a(downloadTask, oldTaskList, oldItemList);
                } finally {
                    // This runs even if a() throws, so whatever a() put in the two lists still
                    // reaches c().
                    dispatcher.c(oldTaskList, oldItemList);
                }
                if (oldTaskList.size() <= 0
                        && oldItemList.size() <= 0) {
                }
            }
            // This pairs with the increment above the lock. g() runs after the lock is released.
            dispatcher.h.decrementAndGet();
            dispatcher.g();
        }
        return Unit.INSTANCE;
    }
}
