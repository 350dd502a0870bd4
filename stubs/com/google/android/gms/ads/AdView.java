// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner that never loads
// an ad and fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View, where the SDK's AdView is a ViewGroup.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** No ad service stands behind this stand-in, so the request is dropped. */
    public void loadAd(AdRequest request) {
    }
}
