/*
 * load keeps the load listener and posts a BannerLoadTask to the main looper. The adapter itself
 * receives the express ad's render and interaction callbacks. A successful render stores the view
 * and reports the ad loaded; a failed render reports the code and message. show sets the event
 * listener and adds bannerView, so it has to follow a successful render.
 */
package com.anythink.network.toutiao;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Map;

import sdk.core.api.AdEventListener;
import sdk.core.api.AdLoadListener;

/**
 * The host's adapter for express banners: loaded once rendered, shown by adding the banner view; its
 * events, and a close on dislike, go to the event listener.
 */
public class TTATBannerAdapter implements TTNativeExpressAd.ExpressAdInteractionListener {
    AdLoadListener loadListener;
    AdEventListener eventListener;
    View bannerView;

    public void load(Context context, Map serverParams, Map localParams, AdLoadListener listener) {
        loadListener = listener;
        new Handler(Looper.getMainLooper()).post(new BannerLoadTask(this, localParams, context, serverParams));
    }

    public void show(ViewGroup container, AdEventListener listener) {
        eventListener = listener;
        // Needs a prior onRenderSuccess; until then bannerView is null.
        container.addView(bannerView);
    }

    @Override
    public void onAdClicked(View view, int type) {
        // Events that come before show find no event listener and are dropped.
        if (eventListener != null) {
            eventListener.onAdClicked();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        if (eventListener != null) {
            eventListener.onAdShow();
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        if (loadListener != null) {
            // The int error code is turned into a string for the host's listener.
            loadListener.onAdLoadFailed(String.valueOf(code), msg);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        bannerView = view;
        if (loadListener != null) {
            loadListener.onAdLoaded();
        }
    }
}
