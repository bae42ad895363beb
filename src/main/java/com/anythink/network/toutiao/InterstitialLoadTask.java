package com.anythink.network.toutiao;

import android.content.Context;

import java.util.Map;

/**
 * Holds the inputs for one interstitial load, including the ad type, index and count; run is
 * native.
 */
final class InterstitialLoadTask implements Runnable {
    final TTATInterstitialAdapter adapter;
    final String placementId;
    final Map localParams;
    final Context context;
    final Map serverParams;
    final String adType;
    final int index;
    final int count;

    InterstitialLoadTask(TTATInterstitialAdapter adapter, String placementId, Map localParams, Context context, Map serverParams, String adType, int index, int count) {
        this.adapter = adapter;
        this.placementId = placementId;
        this.localParams = localParams;
        this.context = context;
        this.serverParams = serverParams;
        this.adType = adType;
        this.index = index;
        this.count = count;
    }

    @Override
    public native void run();
}
