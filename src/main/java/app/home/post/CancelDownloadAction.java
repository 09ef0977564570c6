package app.home.post;

import com.liulishuo.okdownload.DownloadTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless, so one shared instance serves every caller. It gets a task and its progress.
 */
public final class CancelDownloadAction extends Lambda<Unit> implements Function3<DownloadTask, Long, Long, Unit> {
    public static final CancelDownloadAction instance = new CancelDownloadAction();

    public CancelDownloadAction() {
        super(3);
    }

    @Override
    public Unit invoke(DownloadTask downloadTask, Long currentOffset, Long totalLength) {
        Intrinsics.checkNotNullParameter(downloadTask, "task");
        // The task is cancelled only when both values are equal; otherwise nothing happens.
        if (currentOffset.longValue() == totalLength.longValue()) {
            downloadTask.cancel();
        }
        return Unit.INSTANCE;
    }
}
