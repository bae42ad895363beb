package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle SDK's splash click-eye listener: asked whether to shrink the splash into an eye, then told when the animation starts and ends. */
public interface ISplashClickEyeListener {
    void onSplashClickEyeAnimationStart();

    boolean isSupportSplashClickEye(boolean supportClickEye);

    void onSplashClickEyeAnimationFinish();
}
