/*
 * Runs one rewarded video load and sends the SDK's answer back to the adapter. The ad slot carries
 * only the server's slot_id. On success the ad is stored in adapter.videoAd before onAdLoaded is
 * called, so listeners find it ready. On error the numeric code is converted to a string for
 * onAdLoadFailed.
 */
package com.anythink.network.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Map;

/**
 * Holds the inputs for one rewarded video load; run starts it.
 */
final class RewardedVideoLoadTask implements Runnable {
    final TTATRewardedVideoAdapter adapter;
    final Context context;
    final Map localParams;
    final Map serverParams;

    RewardedVideoLoadTask(TTATRewardedVideoAdapter adapter, Context context, Map localParams, Map serverParams) {
        this.adapter = adapter;
        this.context = context;
        this.localParams = localParams;
        this.serverParams = serverParams;
    }

    @Override
    public void run() {
        // No size or ad count is set here, unlike in the banner and native tasks.
        AdSlot adSlot = new AdSlot.Builder().setCodeId((String) serverParams.get("slot_id")).build();
        TTAdSdk.getAdManager().createAdNative(context).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                if (adapter.loadListener != null) {
                    adapter.loadListener.onAdLoadFailed(String.valueOf(errorCode), message);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                adapter.videoAd = ad;
                if (adapter.loadListener != null) {
                    adapter.loadListener.onAdLoaded();
                }
            }
        });
    }
}
