package com.anythink.network.toutiao;

import android.content.Context;

import java.util.Map;

/**
 * Holds the inputs for one rewarded video load; run is native.
 */
final class RewardedVideoLoadTask implements Runnable {
    final TTATRewardedVideoAdapter adapter;
    final Context context;
    final Map localParams;
    final Map serverParams;

    RewardedVideoLoadTask(TTATRewardedVideoAdapter adapter, Context context, Map localParams, Map serverParams) {
        this.adapter = adapter;
        this.context = context;
        this.localParams = localParams;
        this.serverParams = serverParams;
    }

    @Override
    public native void run();
}
