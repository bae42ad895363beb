/*
 * Handles an express draw-feed load started by NativeExpressLoadTask. It works like the plain
 * express listener, except that each TTATNativeExpressAd is built with true as its last argument.
 * The wrapped list goes to the adapter's onExpressAdsLoaded, and errors go to its load listener as
 * a string code and a message.
 */
package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

final class ExpressDrawAdLoadListener implements TTAdNative.NativeExpressAdListener {
    final NativeExpressLoadTask task;
    final boolean flag;

    ExpressDrawAdLoadListener(NativeExpressLoadTask task, boolean flag) {
        this.task = task;
        this.flag = flag;
    }

    @Override
    public void onError(int errorCode, String message) {
        if (task.adapter.loadListener != null) {
            task.adapter.loadListener.onAdLoadFailed(String.valueOf(errorCode), message);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        List nativeExpressAds = new ArrayList<>();
        for (TTNativeExpressAd expressAd : ads) {
            nativeExpressAds.add(new TTATNativeExpressAd(task.context, task.adapter.timeout, expressAd, flag, true));
        }

        task.adapter.onExpressAdsLoaded(nativeExpressAds);
    }
}
