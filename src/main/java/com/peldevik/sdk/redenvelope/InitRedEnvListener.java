/*
 * Relays an init HTTP result to the game: the text is logged through LogUtil.printJson under a
 * redEnvelopInit label, then passed unchanged to the InitRedEnvCallback.
 */
package com.peldevik.sdk.redenvelope;

import com.peldevik.sdk.interfaces.InitRedEnvCallback;
import com.peldevik.sdk.interfaces.ResponseCallback;
import com.peldevik.sdk.utils.LogUtil;

/**
 * 无限拉初始化
 */
public final class InitRedEnvListener implements ResponseCallback {
    final InitRedEnvCallback callback;

    public InitRedEnvListener(RedEnvelopManager redEnvelopManager, InitRedEnvCallback callback) {
        this.callback = callback;
    }
    //接口请求失败的时候回调给游戏层
    @Override
    public void onFailure(String errorMsg) {
        LogUtil.printJson(errorMsg, "redEnvelopInit_onFailure");
        callback.onFail(errorMsg);

    }
    //接口请求成功的时候回调给游戏层
    @Override
    public void onResponse(String strInitRedEnvInfo) {
        LogUtil.printJson(strInitRedEnvInfo, "redEnvelopInit_onResponse");
        // Logging comes first, so the entry is written before the game's code runs, even if
        // onSuccess later throws.
        callback.onSuccess(strInitRedEnvInfo);

    }
}
