/*
 * Runs one full-screen video load for an interstitial adapter and writes the SDK's answer back to
 * it. The ad slot uses the given placement id and ad count. On success the ad is stored in the
 * adapter's videoAd before onAdLoaded fires, so code that reacts to that event can already use it.
 * On error the numeric code is passed on as a string.
 */
package com.anythink.network.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.Map;

/**
 * Holds the inputs for one interstitial load, including the ad type, index and count; run starts
 * it.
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
    public void run() {
        // setAdCount receives count as given. The callback below still delivers a single
        // TTFullScreenVideoAd, which replaces any earlier videoAd on the adapter.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(placementId).setAdCount(count).build();
        TTAdSdk.getAdManager().createAdNative(context).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                if (adapter.loadListener != null) {
                    adapter.loadListener.onAdLoadFailed(String.valueOf(errorCode), message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                adapter.videoAd = ad;
                if (adapter.loadListener != null) {
                    adapter.loadListener.onAdLoaded();
                }
            }
        });
    }
}
