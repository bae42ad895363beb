package sdk.core.splash.eye.model;

import android.view.View;

import sdk.core.splash.listener.SplashEyeAdListener;

/** Stand-in for the TopOn host's base of a splash click-eye ad: the host shows it with its listener after the splash closes. */
public abstract class SplashEyeAd {
    protected View splashView;
    protected SplashEyeAdListener listener;

    public void setSplashView(View view) {
        splashView = view;
    }

    public SplashEyeAdListener getSplashEyeAdListener() {
        return listener;
    }

    public abstract void show(SplashEyeAdListener listener);
}
