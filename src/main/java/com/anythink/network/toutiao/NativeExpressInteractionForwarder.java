/*
 * Passes the SDK's interaction events for one TTATNativeExpressAd on to the wrapper. Clicks and
 * impressions become notifications on the wrapper. Render results are logged and forwarded to
 * whatever listener the wrapper holds in interactionListener at that moment.
 */
package com.anythink.network.toutiao;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.ref.WeakReference;

final class NativeExpressInteractionForwarder implements TTNativeExpressAd.ExpressAdInteractionListener {
    final TTATNativeExpressAd ad;

    NativeExpressInteractionForwarder(TTATNativeExpressAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        ad.notifyAdClicked();
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.i(TTATNativeExpressAd.TAG, "onAdShow()");
        // Registers a weak reference to the wrapper's adapter under the show id before the
        // impression is reported. Because the reference is weak, this entry does not keep the
        // adapter alive.
        TTATInitManager.getInstance().putAdapterRef(ad.getShowId(), new WeakReference<>(ad.adapter));
        ad.notifyAdImpression();
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Log.e(TTATNativeExpressAd.TAG, String.format("onRenderFail, errorCode: %d, errorMsg: %s", code, msg));
        TTNativeExpressAd.ExpressAdInteractionListener listener = ad.interactionListener;
        if (listener != null) {
            listener.onRenderFail(view, msg, code);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.i(TTATNativeExpressAd.TAG, "onRenderSuccess()");
        // The rendered view is stored before forwarding, so a listener reacting to success can
        // already read it from the wrapper.
        ad.renderedView = view;
        TTNativeExpressAd.ExpressAdInteractionListener listener = ad.interactionListener;
        if (listener != null) {
            listener.onRenderSuccess(view, width, height);
        }
    }
}
