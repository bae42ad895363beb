/*
 * Logs a coupon-spend request's outcome through LogUtil.printJson under a subRedEnvCoupon label
 * with a success or failure suffix; no caller receives it.
 */
package com.peldevik.sdk.redenvelope;

import com.peldevik.sdk.interfaces.ResponseCallback;
import com.peldevik.sdk.utils.LogUtil;

/**消费红包元宝
 * 消费元宝
 */
public final class SubRedEnvCouponListener implements ResponseCallback {
    public SubRedEnvCouponListener(RedEnvelopManager redEnvelopManager) {
    }
    //消费失败的时候，返回的是失败的Json
    @Override
    public void onFailure(String strSubRedEnvPro) {
        LogUtil.printJson(strSubRedEnvPro, "subRedEnvCoupon_onFailure");

    }
    //消费成功的时候，返回的是消费结果的json
    @Override
    public void onResponse(String strSubRedEnvPro) {
        // Nothing is logged unless LogUtil.log was called beforehand.
        LogUtil.printJson(strSubRedEnvPro, "subRedEnvCoupon_onResponse");

    }
}
