/* STAND-IN for Play Core's ReviewInfo (see ReviewManagerFactory): a token for one review flow. */
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
