/*
 * STAND-IN for Play Core's in-app review (no Play Store here): the review flow is offered and
 * completes at once, without showing anything.
 */
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
