/*
 * Response handler that only logs: onResponse and onFailure each pass their text to
 * LogUtil.printJson under a tag naming activation and the outcome. The SubscribeCallbacks argument
 * is ignored.
 */
package com.peldevik.sdk.subscribe;

import com.peldevik.sdk.interfaces.ResponseCallback;
import com.peldevik.sdk.utils.LogUtil;

public final class ActivationCallback implements ResponseCallback {
    public ActivationCallback(SubscribeCallbacks callbacks) {}

    @Override
    public final void onResponse(String response) {
        LogUtil.printJson(response, "subActivation_onResponse");
    }

    @Override
    public final void onFailure(String error) {
        LogUtil.printJson(error, "subActivation_onFailure");
    }
}
