/*
 * Logs a pocket-money request's outcome through LogUtil.printJson under a subPocketMoney success
 * or failure label; the result goes nowhere else.
 */
package com.peldevik.sdk.redenvelope;

import com.peldevik.sdk.interfaces.ResponseCallback;
import com.peldevik.sdk.utils.LogUtil;

/**
 * 消费零花钱
 */
public final class SubPocketMoneyListener implements ResponseCallback {

    public SubPocketMoneyListener(RedEnvelopManager manager) {

    }
    //消费失败的时候回传失败的json
    @Override
    public void onFailure(String strProResult) {
        // JSON error bodies are re-indented before logging; other text is logged as received.
        LogUtil.printJson(strProResult, "subPocketMoney_onFailure");
    }
//消费成功的时候回传消费结果
    @Override
    public void onResponse(String strProResult) {
        LogUtil.printJson(strProResult, "subPocketMoney_onResponse");

    }
}
