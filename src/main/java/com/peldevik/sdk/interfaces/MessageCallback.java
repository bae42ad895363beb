/*
 * Six argument-free ad event hooks, from impression and clicks to video start, progress and end.
 */
package com.peldevik.sdk.interfaces;

/**
 * 广告回调
 */
public interface MessageCallback {
    void onAdClicked();

    void onAdCloseButtonClick();

    void onAdImpressed();

    void onAdVideoEnd();

    void onAdVideoProgress();

    void onAdVideoStart();
}
