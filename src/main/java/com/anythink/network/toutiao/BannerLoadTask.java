package com.anythink.network.toutiao;

import android.content.Context;

import java.util.Map;

/**
 * Holds the inputs for one banner load; run is native.
 */
final class BannerLoadTask implements Runnable {
    final TTATBannerAdapter adapter;
    final Map localParams;
    final Context context;
    final Map serverParams;

    BannerLoadTask(TTATBannerAdapter adapter, Map localParams, Context context, Map serverParams) {
        this.adapter = adapter;
        this.localParams = localParams;
        this.context = context;
        this.serverParams = serverParams;
    }

    @Override
    public native void run();
}
