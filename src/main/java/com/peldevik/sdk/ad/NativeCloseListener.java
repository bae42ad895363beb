/*
 * Handles the native ad's close action. a removes the ad view from its parent if it has one, tells
 * the callback, then has the holder load a new ad with the same activity and placement.
 */
package com.peldevik.sdk.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.nativead.api.ATNativeAdView;
import com.peldevik.sdk.interfaces.MessageCallback;
import com.peldevik.sdk.utils.LogUtil;

public final class NativeCloseListener extends com.anythink.nativead.api.d {
    final NativeAdHolder nativeAdHolder;
    final MessageCallback callback;
    final Activity activity;
    final String placementId;

    public NativeCloseListener(NativeAdHolder nativeAdHolder, MessageCallback callback, Activity activity, String placementId) {
        this.nativeAdHolder = nativeAdHolder;
        this.callback = callback;
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public final void a(ATNativeAdView adView, b.b.d.b.b_2 adInfo) {
        LogUtil.i("native ad onAdCloseButtonClick");
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        callback.onAdCloseButtonClick();
        // The reload runs after the callback and passes the stored activity as context. It
        // replaces the holder's ad object but keeps its view and close button.
        nativeAdHolder.loadNativeAd(activity, placementId);
    }
}
