package com.peldevik.sdk.ad;

import android.app.Activity;

import com.peldevik.sdk.interfaces.ResponseCallback;
import com.peldevik.sdk.utils.LogUtil;

/**
 * @Description: 加载广告请求回调
 */
public final class AdRequestCallback implements ResponseCallback {

    final AdManager adManager;
    final Activity activity;

    /**
     * 加载广告请求回调
     */
    public AdRequestCallback(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    /**
     * The response is handled in native code; only the failure path is shown in Java.
     */
    @Override
    public final native void onResponse(String response);

    @Override
    public final void onFailure(String response) {
        // A failure is only logged, and nothing is retried or passed on to the caller.
        LogUtil.printJson(response, "requestAd_onFailure");
    }
}
