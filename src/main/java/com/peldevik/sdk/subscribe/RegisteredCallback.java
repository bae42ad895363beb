/*
 * Response handler that only logs: onResponse and onFailure pass their text to LogUtil.printJson
 * with a registration tag for each outcome. The SubscribeCallbacks argument is ignored.
 */
package com.peldevik.sdk.subscribe;

import com.peldevik.sdk.interfaces.ResponseCallback;
import com.peldevik.sdk.utils.LogUtil;

public final class RegisteredCallback implements ResponseCallback {
    public RegisteredCallback(SubscribeCallbacks callbacks) {}

    @Override
    public final void onResponse(String response) {
        LogUtil.printJson(response, "subRegistered_onResponse");
    }

    @Override
    public final void onFailure(String error) {
        LogUtil.printJson(error, "subRegistered_onFailure");
    }
}
