/*
 * Receives the result of a draw-feed load started by NativeExpressLoadTask. Each returned ad is
 * wrapped in a TTATNativeAd built from the task's context, the adapter timeout and the flag,
 * bitmap and count given at construction. The whole array goes to the adapter's load listener in
 * one call. Errors are forwarded with the numeric code turned into a string.
 */
package com.anythink.network.toutiao;

import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

import sdk.core.nativead.base.model.BaseNativeAd;

final class DrawFeedAdLoadListener implements TTAdNative.DrawFeedAdListener {
    final NativeExpressLoadTask task;
    final boolean flag;
    final Bitmap bitmap;
    final int count;

    DrawFeedAdLoadListener(NativeExpressLoadTask task, boolean flag, Bitmap bitmap, int count) {
        this.task = task;
        this.flag = flag;
        this.bitmap = bitmap;
        this.count = count;
    }

    @Override
    public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
        List<BaseNativeAd> nativeAds = new ArrayList<>();
        for (TTFeedAd ttFeedAd : ads) {
            nativeAds.add(new TTATNativeAd(task.context, task.adapter.timeout, ttFeedAd, flag, bitmap, count));
        }

        if (task.adapter.loadListener != null) {
            // An empty ad list still reaches onAdLoaded, as a zero-length array.
            task.adapter.loadListener.onAdLoaded(nativeAds.toArray(new BaseNativeAd[nativeAds.size()]));
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        if (task.adapter.loadListener != null) {
            task.adapter.loadListener.onAdLoadFailed(String.valueOf(errorCode), message);
        }
    }
}
