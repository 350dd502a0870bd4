// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner size.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private AdSize() {
    }

    /** No ad is ever drawn, so the size carries nothing. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
