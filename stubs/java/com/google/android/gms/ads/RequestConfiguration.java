/* STAND-IN for AdMob's RequestConfiguration (see MobileAds): the content rating and consent tag. */
package com.google.android.gms.ads;

/**
 * This stub has no getters and keeps any rating string it is given. AdMob's builder ignores values
 * other than its rating constants.
 */
public final class RequestConfiguration {
    public static final String MAX_AD_CONTENT_RATING_T = "T";
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE = 0;

    private final String maxAdContentRating;
    private final int tagForUnderAgeOfConsent;

    private RequestConfiguration(String maxAdContentRating, int tagForUnderAgeOfConsent) {
        this.maxAdContentRating = maxAdContentRating;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }

    public Builder toBuilder() {
        return new Builder().setMaxAdContentRating(maxAdContentRating)
                .setTagForUnderAgeOfConsent(tagForUnderAgeOfConsent);
    }

    public static final class Builder {
        private String maxAdContentRating = "";
        private int tagForUnderAgeOfConsent = -1;

        public Builder setMaxAdContentRating(String rating) {
            this.maxAdContentRating = rating;
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(int tag) {
            this.tagForUnderAgeOfConsent = tag;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(maxAdContentRating, tagForUnderAgeOfConsent);
        }
    }
}
