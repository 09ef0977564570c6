package app.audio;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.Objects;
import java.util.concurrent.Executor;

import q0.b.c.o;

import r0.e.b.e.a.g.n;
import r0.e.b.e.a.g.r;

import t0.x.c.k;

/**
 * Handles the review-info request. On success it launches the review dialog and chains
 * ReviewCompleteListener onto its result.
 */
public final class ReviewRequestListener<ResultT> implements r0.e.b.e.a.g.a<r0.e.b.e.a.e.a> {
    public final r0.e.b.e.a.e.c reviewManager;
    public final o activity;

    public ReviewRequestListener(r0.e.b.e.a.e.c reviewManager, o activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public final void a(r<r0.e.b.e.a.e.a> task) {
        k.e(task, "task");
        // A failed request is ignored and no dialog is shown.
        if (task.e()) {
            Object result = task.d();
            k.d(result, "task.result");
            r0.e.b.e.a.e.a reviewInfo = (r0.e.b.e.a.e.a) result;
            r0.e.b.e.a.e.c manager = this.reviewManager;
            Activity hostActivity = this.activity;
            Objects.requireNonNull(manager);
            Intent intent = new Intent(hostActivity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.f);
            // Passes the host window's system UI visibility so the dialog window can match it.
            intent.putExtra("window_flags", hostActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
            n resultSource = new n<>();
            intent.putExtra("result_receiver", new r0.e.b.e.a.e.b(manager.b, resultSource));
            hostActivity.startActivity(intent);
            // The dialog reports back through the receiver built on resultSource, so this task
            // completes only after that report.
            r launchTask = resultSource.a;
            k.d(launchTask, "manager.launchReviewFlow(activity, reviewInfo)");
            ReviewCompleteListener reviewCompleteListener = new ReviewCompleteListener<>(this);
            Executor executor = r0.e.b.e.a.g.e.a;
            // The completion listener runs on executor e.a.
            launchTask.b.a(new r0.e.b.e.a.g.g<>(executor, reviewCompleteListener));
            launchTask.c();
        }
    }
}
