// Stand-in for the Google Mobile Ads SDK, which no registry here serves: there is no service to
// start, so initializing does nothing and reports nothing.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, String applicationId) {
    }

    /**
     * The SDK calls this listener once initialization completes; here it is never called.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
