// Stand-in for Google Mobile Ads' AdRequest (plain, no real service).
package com.google.android.gms.ads;

/**
 * An ad request; only remembers whether ads must be non-personalized.
 */
public class AdRequest {
    private final boolean nonPersonalized;

    private AdRequest(boolean nonPersonalized) {
        this.nonPersonalized = nonPersonalized;
    }

    public static class Builder {
        private boolean nonPersonalized;

        public Builder setNonPersonalized(boolean nonPersonalized) {
            this.nonPersonalized = nonPersonalized;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(nonPersonalized);
        }
    }
}
