package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle SDK's entry: hands out its ad manager. */
public class TTAdSdk {
    static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
