/*
 * Relays an HTTP result to the game: each outcome is pretty-printed to the log under an
 * initPlanBRedEnv label, then passed unchanged to the stored InitRedEnvCallback.
 */
package com.peldevik.sdk.redenvelope;

import com.peldevik.sdk.interfaces.InitRedEnvCallback;
import com.peldevik.sdk.interfaces.ResponseCallback;
import com.peldevik.sdk.utils.LogUtil;

/**
 *  初始化B计划
 */
public final class InitPlanBRedEnvListener implements ResponseCallback {
    /**
     * Must not be null, because both handlers call it without a check.
     */
    final InitRedEnvCallback callback;
    public InitPlanBRedEnvListener(RedEnvelopManager redEnvelopManager, InitRedEnvCallback callback) {
        this.callback = callback;
    }

    //接口请求失败的时候回调给游戏层
    @Override
    public void onFailure(String errorMsg) {
        LogUtil.printJson(errorMsg, "initPlanBRedEnv_onFailure");
        callback.onFail(errorMsg);

    }
    //接口请求成功的时候回调给游戏层
    @Override
    public void onResponse(String planBRedEnv) {
        LogUtil.printJson(planBRedEnv, "initPlanBRedEnv_onResponse");
        callback.onSuccess(planBRedEnv);

    }
}
