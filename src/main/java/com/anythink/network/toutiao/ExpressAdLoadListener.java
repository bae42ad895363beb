/*
 * Handles a native express load started by NativeExpressLoadTask. Errors go straight to the
 * adapter's load listener. Each returned ad is wrapped in a TTATNativeExpressAd with false as its
 * last argument. The list is then passed to the adapter's onExpressAdsLoaded instead of being
 * reported as loaded here.
 */
package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

final class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {
    final NativeExpressLoadTask task;
    final boolean flag;

    ExpressAdLoadListener(NativeExpressLoadTask task, boolean flag) {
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
            nativeExpressAds.add(new TTATNativeExpressAd(task.context, task.adapter.timeout, expressAd, flag, false));
        }

        task.adapter.onExpressAdsLoaded(nativeExpressAds);
    }
}
