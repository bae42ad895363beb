package com.anythink.network.toutiao;

import android.content.Context;

import java.util.Map;

/**
 * Holds the inputs for one native load; run is native, so only the captured fields are visible
 * here and they are fixed at construction.
 */
final class NativeExpressLoadTask implements Runnable {

    final TTATAdapter adapter;
    final Context context;
    final Map localParams;
    final int index;

    final Map serverParams;
    final int count;

    NativeExpressLoadTask(TTATAdapter adapter, Context context, Map localParams, int index, Map serverParams, int count) {
        this.adapter = adapter;
        this.context = context;
        this.localParams = localParams;
        this.index = index;
        this.serverParams = serverParams;
        this.count = count;
    }

    @Override
    public native void run();
}
