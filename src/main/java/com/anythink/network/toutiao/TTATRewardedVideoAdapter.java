/*
 * load keeps the load listener and posts a RewardedVideoLoadTask to the main looper. show then
 * registers this adapter on the loaded videoAd and plays it in the given activity, so videoAd has
 * to be set before show. Show, reward and close events reach the event listener that show set.
 */
package com.anythink.network.toutiao;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Map;

import sdk.core.api.AdEventListener;
import sdk.core.api.AdLoadListener;

/**
 * The host's adapter for reward videos: a verified reward reaches the host as onReward.
 */
public class TTATRewardedVideoAdapter implements TTRewardVideoAd.RewardAdInteractionListener {
    AdLoadListener loadListener;
    AdEventListener eventListener;
    TTRewardVideoAd videoAd;

    public void load(Context context, Map serverParams, Map localParams, AdLoadListener listener) {
        loadListener = listener;
        // Posting to the main looper runs the load task on the main thread, whichever thread calls
        // load.
        new Handler(Looper.getMainLooper()).post(new RewardedVideoLoadTask(this, context, localParams, serverParams));
    }

    public void show(Activity activity, AdEventListener listener) {
        eventListener = listener;
        videoAd.setRewardAdInteractionListener(this);
        videoAd.showRewardVideoAd(activity);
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
    public void onRewardVerify(boolean rewardVerify) {
        // A false verification is dropped, so the host hears onReward only when the reward is
        // verified.
        if (rewardVerify && eventListener != null) {
            eventListener.onReward();
        }
    }

    @Override
    public void onAdClose() {
        if (eventListener != null) {
            eventListener.onAdClose();
        }
    }
}
