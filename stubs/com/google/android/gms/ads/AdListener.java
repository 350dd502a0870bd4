// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ad events, none of which
// the stand-in ever raises.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
