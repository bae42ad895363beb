/*
 * Drives the click-eye phase of a splash ad through fields on the splash adapter.
 * isSupportSplashClickEye sets clickEyeEnabled only when both the SDK's argument and the adapter's
 * clickEyeAllowed are true. The start and finish callbacks act only after that method has set the
 * flag.
 */
package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;

import sdk.core.splash.eye.model.SplashEyeAd;
import sdk.core.splash.listener.SplashEyeAdListener;

final class SplashClickEyeListener implements ISplashClickEyeListener {
    final TTATSplashAdapter adapter;

    SplashClickEyeListener(TTATSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSplashClickEyeAnimationStart() {
        if (adapter.clickEyeEnabled) {
            // A fresh TTATSplashEyeAd replaces any earlier one and receives the current splash
            // view. The finish callback later reports through this object's eye listener.
            adapter.clickEyeAd = new TTATSplashEyeAd(adapter, adapter.splashAd);
            adapter.clickEyeAd.setSplashView(adapter.splashView);
        }
    }

    @Override
    public boolean isSupportSplashClickEye(boolean supportClickEye) {
        adapter.clickEyeEnabled = supportClickEye && adapter.clickEyeAllowed;
        return adapter.clickEyeEnabled;
    }

    @Override
    public void onSplashClickEyeAnimationFinish() {
        if (adapter.clickEyeEnabled) {
            SplashEyeAd clickEyeAd = adapter.clickEyeAd;
            if (clickEyeAd != null) {
                SplashEyeAdListener splashEyeAdListener = clickEyeAd.getSplashEyeAdListener();
                if (splashEyeAdListener != null) {
                    splashEyeAdListener.onAnimationFinished(true, "");
                }
            }
        }
    }
}
