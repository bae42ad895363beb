package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import sdk.core.splash.eye.model.SplashEyeAd;
import sdk.core.splash.listener.SplashEyeAdListener;

/**
 * The splash's click-eye as the host's eye ad: a show plays the shrink, whose end the click-eye
 * listener reports to the host's listener.
 */
final class TTATSplashEyeAd extends SplashEyeAd {
    final TTSplashAd splashAd;

    TTATSplashEyeAd(TTATSplashAdapter adapter, TTSplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void show(SplashEyeAdListener listener) {
        // The listener is stored before startClickEye, so it is in place when the shrink ends.
        this.listener = listener;
        splashAd.startClickEye();
    }
}
