/*
 * Relays a withdrawal HTTP result to the game: it is logged through LogUtil.printJson under a
 * withdraw label, then passed unchanged to the WithdrawCallback.
 */
package com.peldevik.sdk.redenvelope;

import com.peldevik.sdk.interfaces.ResponseCallback;
import com.peldevik.sdk.interfaces.WithdrawCallback;
import com.peldevik.sdk.utils.LogUtil;

/**
 * 提现
 */
public final class WithdrawListener implements ResponseCallback {

    /**
     * Must be non-null, because both handlers call it without a check.
     */
    final WithdrawCallback callback;
    public WithdrawListener(RedEnvelopManager redEnvelopManager, WithdrawCallback callback) {
        this.callback = callback;
    }

    //接口请求失败的时候回调给游戏层
    @Override
    public void onFailure(String errorMsg) {
        LogUtil.printJson(errorMsg, "withdraw_onFailure");
        callback.onFail(errorMsg);

    }

    //接口请求成功的时候回调给游戏层
    @Override
    public void onResponse(String strWithdraw) {
        LogUtil.printJson(strWithdraw, "withdraw_onResponse");
        callback.onSuccess(strWithdraw);

    }
}
