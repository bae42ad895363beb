/*
 * Rewarded-video event hooks covering load, play start, click, play end, close and reward; only
 * the two failure hooks receive a message.
 */
package com.peldevik.sdk.interfaces;

/**
 * 视频回调接口
 */
public interface RewardVideoCallback {
    void onRewardedVideoAdClosed();

    void onRewardedVideoAdFailed(String msg);

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdPlayClicked();

    void onRewardedVideoAdPlayEnd();

    void onRewardedVideoAdPlayFailed(String msg);

    void onRewardedVideoAdPlayStart();

    void onReward();

}
