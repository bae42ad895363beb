package com.anythink.network.toutiao;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sdk.core.api.AdLoadListener;

/**
 * The host's adapter for native ads: server parameter unit_type picks feed (0), draw (1), patch (2),
 * native (3), express (4) or express draw (5), count the number of ads.
 */
public class TTATAdapter {
    AdLoadListener loadListener;
    int timeout;

    public void load(Context context, Map serverParams, Map localParams, AdLoadListener listener) {
        loadListener = listener;
        // A missing or malformed timeout reads as 5000.
        timeout = TTATInitManager.intOf(serverParams.get("timeout"), 5000);
        // Loading is posted to the main looper; unit_type defaults to 0 (feed) and count to 1.
        new Handler(Looper.getMainLooper()).post(new NativeExpressLoadTask(this, context, localParams,
                TTATInitManager.intOf(serverParams.get("unit_type"), 0), serverParams, TTATInitManager.intOf(serverParams.get("count"), 1)));
    }

    // Renders every express ad; the trackers report the batch once all renders have answered.
    void onExpressAdsLoaded(List ads) {
        // An empty batch is reported as loaded at once, with nothing to render.
        if (ads.isEmpty()) {
            if (loadListener != null) {
                loadListener.onAdLoaded();
            }
            return;
        }
        // A one-element array gives every tracker the same count; three ads start it at 3.
        int[] counter = {ads.size()};
        List results = new ArrayList();
        for (Object o : ads) {
            TTATNativeExpressAd ad = (TTATNativeExpressAd) o;
            // The adapter and tracker are set before render is called, so they are in place
            // whenever render answers.
            ad.adapter = this;
            ad.interactionListener = new ExpressAdInteractionTracker(this, counter, results, ad);
            ad.expressAd.render();
        }
    }
}
