/*
 * Logs the plan-B progress request's outcome through LogUtil.printJson, labelled subPlanBRedEnvPro
 * with a success or failure suffix; no caller is notified.
 */
package com.peldevik.sdk.redenvelope;

import com.peldevik.sdk.interfaces.ResponseCallback;
import com.peldevik.sdk.utils.LogUtil;

/**
 * b计划处理进度
 */
public final class SubPlanBRedEnvProListener implements ResponseCallback {

    public SubPlanBRedEnvProListener(RedEnvelopManager redEnvelopManager) {

    }

    @Override
    public void onFailure(String errorMsg) {
        // Output appears only once LogUtil logging has been switched on.
        LogUtil.printJson(errorMsg, "subPlanBRedEnvPro_onFailure");
    }
//处理进度的json返回
    @Override
    public void onResponse(String planBProResult) {
        LogUtil.printJson(planBProResult, "subPlanBRedEnvPro_onResponse");

    }
}
