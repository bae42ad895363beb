package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the Pangle SDK's splash ad: its view reports the ad shown once on screen, clicked when
 * tapped, and the time over after a 5 s countdown; at time over it offers the click-eye (the SDK can
 * shrink a view still on screen) and starts it if the listener takes it; startClickEye plays the
 * shrink animation.
 */
public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdTimeOver();
    }

    final FrameLayout view;
    AdInteractionListener listener;
    ISplashClickEyeListener clickEye;

    TTSplashAd(Context context) {
        view = new FrameLayout(context);
        view.setOnClickListener(v -> listener.onAdClicked(v, 1));
        TTNativeAd.whenShown(view, () -> {
            listener.onAdShow(view, 1);
            view.postDelayed(this::timeOver, 5000);
        });
    }

    void timeOver() {
        if (clickEye != null && clickEye.isSupportSplashClickEye(view.isAttachedToWindow())) {
            clickEye.onSplashClickEyeAnimationStart();
        }
        listener.onAdTimeOver();
    }

    public void startClickEye() {
        view.animate().scaleX(0.3f).scaleY(0.3f).setDuration(300).withEndAction(clickEye::onSplashClickEyeAnimationFinish);
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(ISplashClickEyeListener listener) {
        clickEye = listener;
    }

    /**
     * Ignores the listener. Pangle reports app download progress to it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
