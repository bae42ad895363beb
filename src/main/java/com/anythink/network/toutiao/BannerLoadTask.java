/*
 * Runs one banner express load and routes the result back to the adapter. It builds an ad slot
 * from the server's slot_id and the local width and height, then asks the SDK for a banner. Errors
 * go to the adapter's load listener. On success only the first returned ad is used: the adapter
 * becomes its interaction listener before render is called, and run itself never calls onAdLoaded.
 */
package com.anythink.network.toutiao;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import java.util.Map;

/**
 * Holds the inputs for one banner load; run starts it.
 */
final class BannerLoadTask implements Runnable {
    final TTATBannerAdapter adapter;
    final Map localParams;
    final Context context;
    final Map serverParams;

    BannerLoadTask(TTATBannerAdapter adapter, Map localParams, Context context, Map serverParams) {
        this.adapter = adapter;
        this.localParams = localParams;
        this.context = context;
        this.serverParams = serverParams;
    }

    @Override
    public void run() {
        // Width and height come from localParams through TTATInitManager.intOf, with 0 as the
        // second argument. The slot id is cast to String, so a slot_id that is not a String throws
        // here.
        AdSlot adSlot = new AdSlot.Builder().setCodeId((String) serverParams.get("slot_id")).setExpressViewAcceptedSize(
                TTATInitManager.intOf(localParams.get("width"), 0), TTATInitManager.intOf(localParams.get("height"), 0)).build();
        TTAdSdk.getAdManager().createAdNative(context).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                if (adapter.loadListener != null) {
                    adapter.loadListener.onAdLoadFailed(String.valueOf(errorCode), message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // The banner is loaded once rendered; the dislike dialog needs an activity.
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(adapter);
                // A dislike callback is attached only when the context is an Activity. With any
                // other context the banner still renders, but no close is relayed from a dislike.
                if (context instanceof Activity) {
                    ad.setDislikeCallback((Activity) context, new BannerDislikeListener(adapter));
                }
                ad.render();
            }
        });
    }
}
