/*
 * Used by NativeExpressLoadTask for unit type 3 when at most one ad is requested. It converts the
 * result exactly as the batch listener does: each native ad is wrapped in a TTATNativeAd, and the
 * array, which may be empty, goes to the adapter's load listener. Errors are forwarded with the
 * code turned into a string.
 */
package com.anythink.network.toutiao;

import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

import sdk.core.nativead.base.model.BaseNativeAd;

final class NativeAdLoadListener implements TTAdNative.NativeAdListener {
    final NativeExpressLoadTask task;
    final boolean flag;
    final Bitmap bitmap;
    /**
     * Carries the task's bitmap_size value, which is passed unchanged to every TTATNativeAd.
     */
    final int count;

    NativeAdLoadListener(NativeExpressLoadTask task, boolean flag, Bitmap bitmap, int count) {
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
    public void onNativeAdLoad(List<TTNativeAd> ads) {
        List<BaseNativeAd> nativeAds = new ArrayList<>();
        for (TTNativeAd ad : ads) {
            nativeAds.add(new TTATNativeAd(task.context, task.adapter.timeout, ad, flag, bitmap, count));
        }

        if (task.adapter.loadListener != null) {
            task.adapter.loadListener.onAdLoaded(nativeAds.toArray(new BaseNativeAd[nativeAds.size()]));
        }
    }
}
