/*
 * Logs a piggy-bank request's outcome through LogUtil.printJson under a subPiggyBank success or
 * failure label, and passes nothing on to any caller.
 */
package com.peldevik.sdk.redenvelope;

import com.peldevik.sdk.interfaces.ResponseCallback;
import com.peldevik.sdk.utils.LogUtil;

/**
 * 拿走小金库
 */
public final class SubPiggyBankListener implements ResponseCallback{
    public SubPiggyBankListener(RedEnvelopManager manager) {

    }
    //取走小金库的时候，失败的json
    @Override
    public void onFailure(String strProResult) {
        LogUtil.printJson(strProResult, "subPiggyBank_onFailure");


    }
//取走小金库的时候，成功的时候返回的json
    @Override
    public void onResponse(String strProResult) {
        LogUtil.printJson(strProResult, "subPiggyBank_onResponse");

    }
}
