/*
 * Starts one native load of the kind selected by unitType and binds the matching result listener,
 * which later reads this task's context and adapter. run builds a single ad slot from the server's
 * slot_id, the requested count and the local width and height. It then reads flag, bitmap and
 * bitmap_size from localParams and passes them to the listener. Unit types 1 to 5 map to draw
 * feed, patch feed, native, express and express draw loads; any other value falls back to a plain
 * feed load.
 */
package com.anythink.network.toutiao;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.Map;

/**
 * Holds the inputs for one native load, fixed at construction; run picks the load and its listener.
 */
final class NativeExpressLoadTask implements Runnable {

    final TTATAdapter adapter;
    final Context context;
    final Map localParams;
    final int unitType;

    final Map serverParams;
    final int count;

    NativeExpressLoadTask(TTATAdapter adapter, Context context, Map localParams, int unitType, Map serverParams, int count) {
        this.adapter = adapter;
        this.context = context;
        this.localParams = localParams;
        this.unitType = unitType;
        this.serverParams = serverParams;
        this.count = count;
    }

    @Override
    public void run() {
        // unitType is the adapter's unit_type; count > 1 asks native ads as a batch.
        boolean flag = Boolean.TRUE.equals(localParams.get("flag"));
        // The value is cast without a check, so a non-Bitmap value under bitmap throws
        // ClassCastException. A null value passes through to the listeners.
        Bitmap bitmap = (Bitmap) localParams.get("bitmap");
        int size = TTATInitManager.intOf(localParams.get("bitmap_size"), 0);
        AdSlot adSlot = new AdSlot.Builder().setCodeId((String) serverParams.get("slot_id")).setAdCount(count).setExpressViewAcceptedSize(
                TTATInitManager.intOf(localParams.get("width"), 0), TTATInitManager.intOf(localParams.get("height"), 0)).build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        switch (unitType) {
            case 1:
                adNative.loadDrawFeedAd(adSlot, new DrawFeedAdLoadListener(this, flag, bitmap, size));
                break;
            case 2:
                adNative.loadFeedAd(adSlot, new FeedPatchAdLoadListener(this, flag, bitmap, size));
                break;
            case 3:
                adNative.loadNativeAd(adSlot, count > 1 ? new NativeAdBatchLoadListener(this, flag, bitmap, size) : new NativeAdLoadListener(this, flag, bitmap, size));
                break;
            case 4:
                adNative.loadNativeExpressAd(adSlot, new ExpressAdLoadListener(this, flag));
                break;
            case 5:
                adNative.loadExpressDrawFeedAd(adSlot, new ExpressDrawAdLoadListener(this, flag));
                break;
            default:
                adNative.loadFeedAd(adSlot, new FeedAdLoadListener(this, flag, bitmap, size));
        }
    }
}
