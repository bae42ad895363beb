/*
 * Receives a query ID through the cn.shuzilm.core Listener, logs it and stores it in the static
 * ShuzilmHelper.queryId; the helper argument is ignored.
 */
package com.peldevik.sdk.device;

import cn.shuzilm.core.Listener;

import com.peldevik.sdk.utils.LogUtil;

/**
 * @des 数字联盟sdk查询结果回调处理
 */

public final class QueryIdListener implements Listener {
    public QueryIdListener(ShuzilmHelper helper) {}

    @Override
    public final void handler(String queryId) {
        LogUtil.i("getQueryId:" + queryId);
        ShuzilmHelper.queryId = queryId;
    }
}
