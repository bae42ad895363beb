/*
 * Stores the rate lookup response. On success, the raw body is logged and then written into
 * AdReportUtil.rate; a failure only logs, leaving any earlier value in place.
 */
package com.peldevik.sdk.utils;

import com.peldevik.sdk.interfaces.ResponseCallback;

public final class RateListener implements ResponseCallback {

    public RateListener(AdReportUtil adReportUtil) {

    }

    @Override
    public void onFailure(String reason) {
        LogUtil.printJson(reason, "getRate_onFailure");
    }

    @Override
    public void onResponse(String json) {
        LogUtil.printJson(json, "getRate_onResponse");
        AdReportUtil.rate = json;
    }
}
