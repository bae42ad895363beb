/*
 * Response handler that only logs: onResponse and onFailure pass their text to LogUtil.printJson
 * with a login tag for each outcome. The constructor ignores its SubscribeCallbacks argument.
 */
package com.peldevik.sdk.subscribe;

import com.peldevik.sdk.interfaces.ResponseCallback;
import com.peldevik.sdk.utils.LogUtil;

public final class LoginCallback implements ResponseCallback {
    public LoginCallback(SubscribeCallbacks callbacks) {}

    @Override
    public final void onResponse(String response) {
        LogUtil.printJson(response, "subLogin_onResponse");
    }

    @Override
    public final void onFailure(String error) {
        LogUtil.printJson(error, "subLogin_onFailure");
    }
}
