// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the assets of a native
// ad. The stand-in loads none, so only a caller's own subclass ever exists.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    public interface Image {
        Drawable getDrawable();
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract String getPrice();

    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract String getAdvertiser();

    /**
     * Empty here; the SDK's destroy frees the ad's resources.
     */
    public void destroy() {
    }
}
