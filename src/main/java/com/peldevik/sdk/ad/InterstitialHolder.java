/*
 * Holder for one interstitial ad object, the optional callback that InterstitialListener forwards
 * events to, and the report object shared with the other formats; callback starts as null.
 */
package com.peldevik.sdk.ad;

import com.peldevik.sdk.entity.AdReportInfo;
import com.peldevik.sdk.interfaces.InterstitialCallback;

public final class InterstitialHolder {
    public b.b.e.b.a_2 interstitialAd;
    public InterstitialCallback callback;
    public AdReportInfo reportInfo;

    public InterstitialHolder() {
        this.callback = null;
    }
}
