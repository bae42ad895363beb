/*
 * Tracks how one ad in a batch of express ads renders. Its sibling trackers share the same counter
 * cell and results list. Each render callback decrements the shared count, and the callback that
 * brings it to zero reports the batch. The batch is reported as loaded with every successfully
 * rendered ad, or as failed with that last callback's error if none rendered. Clicks and shows are
 * ignored.
 */
package com.anythink.network.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import sdk.core.nativead.base.model.BaseNativeAd;

final class ExpressAdInteractionTracker implements TTNativeExpressAd.ExpressAdInteractionListener {
    final TTATAdapter adapter;
    /**
     * A one-element array, so every tracker of a batch decrements the same value. It must start at
     * the number of ads being rendered, because the batch is reported only when it reaches exactly
     * zero.
     */
    final int[] counter;
    final List results;
    final TTATNativeExpressAd ad;

    ExpressAdInteractionTracker(TTATAdapter adapter, int[] counter, List results, TTATNativeExpressAd ad) {
        this.adapter = adapter;
        this.counter = counter;
        this.results = results;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {

    }

    @Override
    public void onAdShow(View view, int type) {

    }

    // Counts down the pending renders; once all are done, reports the successfully rendered ads.
    @Override
    public void onRenderFail(View view, String msg, int code) {
        counter[0]--;
        if (counter[0] == 0) {
            if (results.size() == 0) {
                if (adapter.loadListener != null) {
                    adapter.loadListener.onAdLoadFailed(String.valueOf(code), msg);
                }
            } else {
                if (adapter.loadListener != null) {
                    adapter.loadListener.onAdLoaded((BaseNativeAd[]) results.toArray(new BaseNativeAd[results.size()]));
                }
            }
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        results.add(ad);
        counter[0]--;
        if (counter[0] == 0) {
            if (adapter.loadListener != null) {
                adapter.loadListener.onAdLoaded((BaseNativeAd[]) results.toArray(new BaseNativeAd[results.size()]));
            }
        }
    }
}
