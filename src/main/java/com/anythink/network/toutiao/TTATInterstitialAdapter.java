/*
 * load keeps the listener and posts an InterstitialLoadTask to the main looper with slot_id,
 * ad_type, index (default 0) and count (default 1), where a malformed number falls back through
 * TTATInitManager.intOf. show needs videoAd to be set by then. It makes this adapter the video's
 * interaction listener, plays the video in the activity, and the show and close events then reach
 * the event listener.
 */
package com.anythink.network.toutiao;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.Map;

import sdk.core.api.AdEventListener;
import sdk.core.api.AdLoadListener;

/**
 * The host's adapter for interstitials, played as full-screen videos.
 */
public class TTATInterstitialAdapter implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    AdLoadListener loadListener;
    AdEventListener eventListener;
    TTFullScreenVideoAd videoAd;

    public void load(Context context, Map serverParams, Map localParams, AdLoadListener listener) {
        loadListener = listener;
        // slot_id and ad_type are cast to String, so a value of any other type throws
        // ClassCastException here.
        new Handler(Looper.getMainLooper()).post(new InterstitialLoadTask(this, (String) serverParams.get("slot_id"), localParams, context, serverParams,
                (String) serverParams.get("ad_type"), TTATInitManager.intOf(serverParams.get("index"), 0), TTATInitManager.intOf(serverParams.get("count"), 1)));
    }

    public void show(Activity activity, AdEventListener listener) {
        eventListener = listener;
        videoAd.setFullScreenVideoAdInteractionListener(this);
        videoAd.showFullScreenVideoAd(activity);
    }

    @Override
    public void onAdShow() {
        if (eventListener != null) {
            eventListener.onAdShow();
        }
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onAdClose() {
        if (eventListener != null) {
            eventListener.onAdClose();
        }
    }
}
