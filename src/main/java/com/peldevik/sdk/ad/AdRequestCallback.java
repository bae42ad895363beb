/*
 * Turns the server's ad-configuration JSON into an AdInfo and hands the results to the AdManager
 * passed in. Parsing and saving the splash ID run on whichever thread calls onResponse, and all
 * work on the ad objects is posted to the activity's UI thread. All four holders get the
 * AdReportInfo object that adManager.reportInfo holds when the posted task runs, so their
 * listeners write into one shared report. A malformed response goes to onFailure, which only logs,
 * and no holder is built.
 */
package com.peldevik.sdk.ad;

import android.app.Activity;

import b.b.d.b.n;

import com.peldevik.sdk.entity.AdInfo;

import com.peldevik.sdk.interfaces.ResponseCallback;
import com.peldevik.sdk.utils.LogUtil;
import com.peldevik.sdk.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 加载广告请求回调
 */
public final class AdRequestCallback implements ResponseCallback {

    /**
     * Receives the built holders and AdInfo, and supplies the time offset and report objects that
     * are copied into them.
     */
    final AdManager adManager;
    /**
     * Used to run the setup on the UI thread, as the context for the ad objects, and for SpUtil.
     */
    final Activity activity;

    /**
     * 加载广告请求回调
     */
    public AdRequestCallback(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    /**
     * Reads the app's ad configuration, starts the ad SDK, and creates and loads each ad with its
     * listener on the UI thread.
     */
    @Override
    public final void onResponse(String response) {
        LogUtil.printJson(response, "requestAd_onResponse");
        final AdInfo adInfo = new AdInfo();
        try {
            JSONObject json = new JSONObject(response);
            // optString with a null fallback leaves each missing ID as null rather than an empty
            // string, so later code can receive null IDs.
            adInfo.setTopOnAppKey(json.optString("topOnAppKey", null));
            adInfo.setTopOnAppID(json.optString("topOnAppID", null));
            adInfo.setTopOnBannerID(json.optString("topOnBannerID", null));
            adInfo.setTopOnSplashID(json.optString("topOnSplashID", null));
            adInfo.setTopOnIntiID(json.optString("topOnIntiID", null));
            adInfo.setTopOnNativeID(json.optString("topOnNativeID", null));
            adInfo.setTopOnRewardID(json.optString("topOnRewardID", null));
            // The position list is optional: when it is absent setPositionId is never called, and
            // when it is present its entries keep their order, e.g. ["a","b"] becomes [a, b].
            JSONArray positions = json.optJSONArray("positionId");
            if (positions != null) {
                List<String> positionId = new ArrayList<>();
                for (int i = 0; i < positions.length(); i++) {
                    positionId.add(positions.getString(i));
                }
                adInfo.setPositionId(positionId);
            }
        } catch (JSONException e) {
            // Returning here skips the saving and all ad setup; the partly filled local AdInfo is
            // simply dropped.
            onFailure(e.toString());
            return;
        }
        // Stored before any ad work, and stored as null when the ID was missing from the response.
        SpUtil.put(activity, "topOnSplashId", adInfo.getTopOnSplashID());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Called before any ad object is created, with the app ID and key parsed above.
                n.c(activity.getApplicationContext(), adInfo.getTopOnAppID(), adInfo.getTopOnAppKey());
                // Read once when the task runs, and every listener keeps this value. Later changes
                // to adManager.timeDifference do not reach the listeners, and a null here makes
                // their timestamp sums throw.
                Long timeDifference = adManager.timeDifference;

                BannerHolder bannerHolder = new BannerHolder();
                // The same AdReportInfo reference goes to all four holders, so each listener
                // overwrites the fields the others last set.
                bannerHolder.reportInfo = adManager.reportInfo;
                bannerHolder.bannerAd = new b.b.a.b.c_2(activity);
                bannerHolder.bannerAd.j(adInfo.getTopOnBannerID());
                bannerHolder.bannerAd.k(new BannerListener(bannerHolder, timeDifference));
                bannerHolder.bannerAd.f();
                adManager.bannerHolder = bannerHolder;

                InterstitialHolder interstitialHolder = new InterstitialHolder();
                interstitialHolder.reportInfo = adManager.reportInfo;
                interstitialHolder.interstitialAd = new b.b.e.b.a_2(activity, adInfo.getTopOnIntiID());
                interstitialHolder.interstitialAd.k(new InterstitialListener(interstitialHolder, timeDifference));
                interstitialHolder.interstitialAd.i();
                adManager.interstitialHolder = interstitialHolder;

                RewardVideoHolder rewardVideoHolder = new RewardVideoHolder();
                rewardVideoHolder.reportInfo = adManager.reportInfo;
                // Only the reward-video holder also gets rateInfo.
                rewardVideoHolder.rateInfo = adManager.rateInfo;
                rewardVideoHolder.rewardVideoAd = new b.b.g.b.a_2(activity, adInfo.getTopOnRewardID());
                rewardVideoHolder.rewardVideoAd.k(new RewardVideoListener(rewardVideoHolder, timeDifference));
                rewardVideoHolder.rewardVideoAd.i();
                adManager.rewardVideoHolder = rewardVideoHolder;

                NativeAdHolder nativeHolder = new NativeAdHolder();
                nativeHolder.reportInfo = adManager.reportInfo;
                nativeHolder.loadNativeAd(activity, adInfo.getTopOnNativeID());
                adManager.nativeHolder = nativeHolder;

                // Set after all four holders, so code on the UI thread that finds adInfo non-null
                // also finds the holders in place.
                adManager.adInfo = adInfo;
            }
        });
    }

    @Override
    public final void onFailure(String response) {
        // Also reached for JSON errors from onResponse; it only logs and builds nothing.
        LogUtil.printJson(response, "requestAd_onFailure");
    }
}
