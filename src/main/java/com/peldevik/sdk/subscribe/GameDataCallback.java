/*
 * Response handler that only logs: onResponse and onFailure pass their text to LogUtil.printJson
 * with a game-data tag for each outcome. The SubscribeCallbacks argument is never stored.
 */
package com.peldevik.sdk.subscribe;

import com.peldevik.sdk.interfaces.ResponseCallback;
import com.peldevik.sdk.utils.LogUtil;

public final class GameDataCallback implements ResponseCallback {
    public GameDataCallback(SubscribeCallbacks callbacks) {}

    @Override
    public final void onResponse(String response) {
        LogUtil.printJson(response, "subGameData_onResponse");
    }

    @Override
    public final void onFailure(String error) {
        LogUtil.printJson(error, "subGameData_onFailure");
    }
}
