package com.anythink.network.toutiao;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import sdk.core.nativead.base.model.BaseNativeAd;

/**
 * An express ad as the host's native ad: the SDK renders it, and a show adds the rendered view.
 */
final class TTATNativeExpressAd extends BaseNativeAd {
    static final String TAG = "TTATNativeExpressAd";
    final TTNativeExpressAd expressAd;
    TTATAdapter adapter;
    TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    View renderedView;

    TTATNativeExpressAd(Context context, int timeout, TTNativeExpressAd expressAd, boolean flag, boolean draw) {
        this.expressAd = expressAd;
        // Interaction events go through a forwarder set once, at construction.
        expressAd.setExpressInteractionListener(new NativeExpressInteractionForwarder(this));
    }

    @Override
    protected void prepare(ViewGroup container) {
        // renderedView is set outside this class; prepare expects it to hold the rendered view.
        container.addView(renderedView);
    }
}
