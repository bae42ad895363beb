/*
 * Handles the feed load that NativeExpressLoadTask starts for any unit type it does not match
 * explicitly. Every returned feed ad is wrapped in a TTATNativeAd built from the task's context,
 * the adapter timeout and the flag, bitmap and count captured here. The array goes to the
 * adapter's load listener in one call.
 */
package com.anythink.network.toutiao;

import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

import sdk.core.nativead.base.model.BaseNativeAd;

final class FeedAdLoadListener implements TTAdNative.FeedAdListener {
    final NativeExpressLoadTask task;
    final boolean flag;
    final Bitmap bitmap;
    final int count;

    FeedAdLoadListener(NativeExpressLoadTask task, boolean flag, Bitmap bitmap, int count) {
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
        List<BaseNativeAd> nativeAds = new ArrayList<>();
        for (TTFeedAd ttFeedAd : ads) {
            nativeAds.add(new TTATNativeAd(task.context, task.adapter.timeout, ttFeedAd, flag, bitmap, count));
        }

        if (task.adapter.loadListener != null) {
            // Unlike the patch listener, this one reports an empty list as loaded with no ads
            // rather than as a failure.
            task.adapter.loadListener.onAdLoaded(nativeAds.toArray(new BaseNativeAd[nativeAds.size()]));
        }
    }
}
