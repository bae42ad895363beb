/*
 * Starts one splash load from a prepared slot builder and ad native instance, using the adapter's
 * timeout, and reports the outcome to the adapter's load listener. Errors, the timeout callback
 * and any exception thrown while building or starting the load all become load failures. On
 * success the splash ad is stored, cache info is set and the adapter's download listener is
 * attached, all before onAdLoaded fires.
 */
package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

final class SplashLoadTask implements Runnable {
    final TTATSplashAdapter adapter;
    final AdSlot.Builder builder;
    final TTAdNative adNative;

    SplashLoadTask(TTATSplashAdapter adapter, AdSlot.Builder builder, TTAdNative adNative) {
        this.adapter = adapter;
        this.builder = builder;
        this.adNative = adNative;
    }

    @Override
    public void run() {
        try {
            AdSlot adSlot = builder.build();
            adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int errorCode, String message) {
                    if (adapter.loadListener != null) {
                        adapter.loadListener.onAdLoadFailed(String.valueOf(errorCode), message);
                    }
                }

                @Override
                public void onTimeout() {
                    if (adapter.loadListener != null) {
                        adapter.loadListener.onAdLoadFailed("", "onTimeout");
                    }
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ad) {
                    adapter.splashAd = ad;
                    adapter.setCacheInfo();
                    adapter.splashAd.setDownloadListener(adapter.downloadListener);
                    if (adapter.loadListener != null) {
                        adapter.loadListener.onAdLoaded();
                    }
                }
            }, adapter.timeout);
        } catch (Exception e) {
            if (adapter.loadListener != null) {
                // An exception carries no numeric code, so the code passed is an empty string, and
                // getMessage may return null.
                adapter.loadListener.onAdLoadFailed("", e.getMessage());
            }
        }
    }
}
