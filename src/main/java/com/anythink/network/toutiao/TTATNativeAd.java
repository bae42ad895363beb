package com.anythink.network.toutiao;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import sdk.core.nativead.base.model.BaseNativeAd;

/**
 * A self-rendered feed, draw or native ad as the host's native ad: a show registers the host's
 * container, whose impression and clicks the SDK reports.
 */
class TTATNativeAd extends BaseNativeAd {
    final TTNativeAd ad;

    TTATNativeAd(Context context, int timeout, TTNativeAd ad, boolean flag, Bitmap bitmap, int count) {
        this.ad = ad;
    }

    @Override
    protected void prepare(ViewGroup container) {
        // The SDK watches the host's container and reports its clicks and impression, which are
        // passed on to the host.
        ad.registerViewForInteraction(container, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                notifyAdClicked();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                notifyAdImpression();
            }
        });
    }
}
