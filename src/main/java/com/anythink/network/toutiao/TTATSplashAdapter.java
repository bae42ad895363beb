/*
 * load reads timeout (default 5000) and the click_eye flag, then posts a SplashLoadTask with an
 * AdSlot builder for slot_id and a native loader made by the SDK's ad manager. After the load,
 * setCacheInfo stores the splash view and installs the click-eye listener. show then registers
 * this adapter for interactions and adds the view to the container. Clicks and shows are
 * forwarded, and the end of the splash's time reaches the host as a close.
 */
package com.anythink.network.toutiao;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.Map;

import sdk.core.api.AdEventListener;
import sdk.core.api.AdLoadListener;

/**
 * The host's adapter for splash ads: server parameter click_eye "1" allows the click-eye, the
 * splash shrinking into a small ad (clickEyeAd) when it closes.
 */
public class TTATSplashAdapter implements TTSplashAd.AdInteractionListener {
    AdLoadListener loadListener;
    AdEventListener eventListener;
    int timeout;
    TTSplashAd splashAd;
    View splashView;
    TTAppDownloadListener downloadListener;
    boolean clickEyeAllowed;
    boolean clickEyeEnabled;
    TTATSplashEyeAd clickEyeAd;

    public void load(Context context, Map serverParams, Map localParams, AdLoadListener listener) {
        loadListener = listener;
        timeout = TTATInitManager.intOf(serverParams.get("timeout"), 5000);
        // Only the exact string "1" allows it; an Integer 1 or "true" does not.
        clickEyeAllowed = "1".equals(serverParams.get("click_eye"));
        new Handler(Looper.getMainLooper()).post(new SplashLoadTask(this, new AdSlot.Builder().setCodeId((String) serverParams.get("slot_id")),
                TTAdSdk.getAdManager().createAdNative(context)));
    }

    // Keeps the loaded ad's view and hooks up its click-eye before the host hears of the load.
    void setCacheInfo() {
        // Needs splashAd to be set first; show relies on the splashView stored here.
        splashView = splashAd.getSplashView();
        splashAd.setSplashClickEyeListener(new SplashClickEyeListener(this));
    }

    public void show(ViewGroup container, AdEventListener listener) {
        eventListener = listener;
        splashAd.setSplashInteractionListener(this);
        // Adds splashView, which setCacheInfo stored, so show has to come after it.
        container.addView(splashView);
    }

    @Override
    public void onAdClicked(View view, int type) {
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
    public void onAdTimeOver() {
        if (eventListener != null) {
            eventListener.onAdClose();
        }
    }
}
