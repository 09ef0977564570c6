/*
 * Handles the first step of the Play in-app review flow. Once the review-info request succeeds, it
 * launches the review dialog on the held activity and chains a ReviewCompleteListener to the
 * launch task. An unsuccessful request is dropped with no message and no retry.
 */
package app.audio;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewRequestListener implements OnCompleteListener<ReviewInfo> {
    /**
     * Launches the flow with the ReviewInfo that its request returned.
     */
    public final ReviewManager reviewManager;
    /**
     * Hosts the review dialog; ReviewCompleteListener also reads it later for views and context.
     */
    public final AppCompatActivity activity;

    public ReviewRequestListener(ReviewManager reviewManager, AppCompatActivity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            // getResult is called only after isSuccessful because it throws on a failed task.
            ReviewInfo reviewInfo = task.getResult();
            Intrinsics.checkNotNullExpressionValue(reviewInfo, "task.result");
            ReviewManager manager = this.reviewManager;
            Activity hostActivity = this.activity;
            // Fails fast with NullPointerException on a null manager, before anything is launched.
            Objects.requireNonNull(manager);
            // The review dialog reports back through this task, so it completes only after the flow.
            Task<Void> launchTask = manager.launchReviewFlow(hostActivity, reviewInfo);
            Intrinsics.checkNotNullExpressionValue(launchTask, "manager.launchReviewFlow(activity, reviewInfo)");
            ReviewCompleteListener reviewCompleteListener = new ReviewCompleteListener<>(this);
            launchTask.addOnCompleteListener(reviewCompleteListener);
        }
    }
}
