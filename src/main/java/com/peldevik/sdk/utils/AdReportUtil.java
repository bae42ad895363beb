/*
 * Posts ad report data to the report endpoint on HttpUtil's pool and only logs the reply; rate is
 * a shared slot that RateListener fills with a raw response.
 */
package com.peldevik.sdk.utils;

import com.peldevik.sdk.entity.AdReportInfo;
import com.peldevik.sdk.entity.ApiUrls;
import com.peldevik.sdk.interfaces.ResponseCallback;

//广告上报的工具类
public final class AdReportUtil {
    public static String rate;

    //广告上报的接口
    public static void reportAdInfo(final AdReportInfo adReportInfo) {
        LogUtil.printJson(adReportInfo.toString(), "ReportAdInfoUtil_json");
        // The body is AdReportInfo.toString(), sent as JSON; a null adReportInfo throws at the log
        // call before anything is sent.
        HttpUtil.request("post", ApiUrls.advReportUrl, adReportInfo.toString(), new ResponseCallback() {
            //失败的时候
            @Override
            public void onFailure(String errorMsg) {
                LogUtil.printJson(errorMsg, "reportAdInfo_onFailure");
            }

            @Override
            //成功的时候
            public void onResponse(String response) {
                LogUtil.printJson(response, "reportAdInfo_onResponse");
            }
        });
    }

}
