// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad request that no
// service ever receives.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        /**
         * Ignores deviceId; the SDK registers test devices.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
