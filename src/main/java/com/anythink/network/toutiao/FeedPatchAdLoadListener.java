/*
 * Handles the feed load that NativeExpressLoadTask starts for unit type 2. Each returned ad is
 * wrapped in a TTATNativePatchAd built from the task's context, the adapter timeout and the flag,
 * bitmap and count captured at construction. Errors, and a null or empty ad list, are reported as
 * load failures. Otherwise every wrapped ad goes to the adapter's load listener as one array.
 */
package com.anythink.network.toutiao;

import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

import sdk.core.nativead.base.model.BaseNativeAd;

final class FeedPatchAdLoadListener implements TTAdNative.FeedAdListener {
    final NativeExpressLoadTask task;
    final boolean flag;
    final Bitmap bitmap;
    final int count;

    FeedPatchAdLoadListener(NativeExpressLoadTask task, boolean flag, Bitmap bitmap, int count) {
        this.task = task;
        this.flag = flag;
        this.bitmap = bitmap;
        this.count = count;
    }

    @Override
    public void onError(int errorCode, String message) {
        if (task.adapter.loadListener != null) {
            task.adapter.loadListener.onAdLoadFailed(String.valueOf(errorCode), message);
        }
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        // Returning here keeps a null list out of the loop and ensures onAdLoaded never receives
        // an empty array.
        if (ads == null || ads.isEmpty()) {
            if (task.adapter.loadListener != null) {
                task.adapter.loadListener.onAdLoadFailed("", "Ad list is empty.");
            }
            return;
        }

        List<BaseNativeAd> nativeAds = new ArrayList<>();
        for (TTFeedAd ad : ads) {
            nativeAds.add(new TTATNativePatchAd(task.context, task.adapter.timeout, ad, flag, bitmap, count));
        }

        if (task.adapter.loadListener != null) {
            task.adapter.loadListener.onAdLoaded(nativeAds.toArray(new BaseNativeAd[nativeAds.size()]));
        }
    }
}
