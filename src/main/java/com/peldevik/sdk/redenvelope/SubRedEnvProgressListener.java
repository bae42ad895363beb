/*
 * Logs a progress request's outcome through LogUtil.printJson under a subRedEnvProgress label with
 * a success or failure suffix, and forwards it nowhere.
 */
package com.peldevik.sdk.redenvelope;

import com.peldevik.sdk.interfaces.ResponseCallback;
import com.peldevik.sdk.utils.LogUtil;

public final class SubRedEnvProgressListener implements ResponseCallback {
    public SubRedEnvProgressListener(RedEnvelopManager redEnvelopManager) {
    }

    @Override
    public void onFailure(String errorMsg) {
        LogUtil.printJson(errorMsg, "subRedEnvProgress_onFailure");
    }

    @Override
    public void onResponse(String progress) {
        LogUtil.printJson(progress, "subRedEnvProgress_onResponse");
    }
}
