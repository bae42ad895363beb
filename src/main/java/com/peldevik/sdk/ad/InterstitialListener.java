/*
 * Forwards each interstitial event to the holder's callback when one is set. h and e also fill,
 * sign and send the shared AdReportInfo with the type "interstitial", while g, the other error
 * method, only logs and forwards. f calls i on the ad object again before notifying the callback.
 */
package com.peldevik.sdk.ad;

import b.b.d.b.p;

import com.peldevik.sdk.entity.ApiUrls;
import com.peldevik.sdk.redenvelope.RedEnvelopManager;
import com.peldevik.sdk.utils.AdReportUtil;
import com.peldevik.sdk.utils.LogUtil;
import com.peldevik.sdk.utils.SignUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class InterstitialListener implements b.b.e.b.c_2 {
    /**
     * The callback is read at each event, so it can be set or replaced after this listener is
     * built. While it is null, events are only logged and, where the method sends one, reported.
     */
    final InterstitialHolder interstitialHolder;
    final Long timeDifference;

    InterstitialListener(InterstitialHolder interstitialHolder, Long timeDifference) {
        this.interstitialHolder = interstitialHolder;
        this.timeDifference = timeDifference;
    }

    @Override
    public final void onInterstitialAdLoaded() {
        LogUtil.i("onInterstitialAdLoaded");
        if (this.interstitialHolder.callback != null) {
            this.interstitialHolder.callback.onInterstitialAdLoaded();
        }
    }

    @Override
    public final void g(p error) {
        LogUtil.e("onInterstitialAdLoadFail:" + error.c());
        if (this.interstitialHolder.callback != null) {
            // error.a() is passed through unchanged, and no report is sent for this error.
            this.interstitialHolder.callback.onInterstitialAdLoadFail(error.a());
        }
    }

    @Override
    public final void h(b.b.d.b.b_2 adInfo) {
        LogUtil.i("onInterstitialAdShow");
        if (this.interstitialHolder.callback != null) {
            this.interstitialHolder.callback.onInterstitialAdShow();
        }
        // The callback runs before the report, so an exception thrown from it skips the report.
        this.interstitialHolder.reportInfo.setUserId(RedEnvelopManager.userId);
        this.interstitialHolder.reportInfo.setAdvType("interstitial");
        this.interstitialHolder.reportInfo.setToShowStatus(ApiUrls.apiVersion);
        this.interstitialHolder.reportInfo.setTimestamp(this.timeDifference + System.currentTimeMillis());
        try {
            // A parse failure prints the stack trace and leaves the curAdInfo the shared report
            // last held.
            this.interstitialHolder.reportInfo.setCurAdInfo(new JSONObject(adInfo.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.interstitialHolder.reportInfo.setSign(SignUtil.sign(this.interstitialHolder.reportInfo));
        AdReportUtil.reportAdInfo(this.interstitialHolder.reportInfo);
    }

    @Override
    public final void f(b.b.d.b.b_2 adInfo) {
        // Repeats the i call that AdRequestCallback makes right after building this ad, and does
        // it before the callback hears of the close.
        this.interstitialHolder.interstitialAd.i();
        LogUtil.i("onInterstitialAdClose");
        if (this.interstitialHolder.callback != null) {
            this.interstitialHolder.callback.onInterstitialAdClose();
        }
    }

    @Override
    public final void d(b.b.d.b.b_2 adInfo) {
        LogUtil.i("onInterstitialAdVideoEnd");
        if (this.interstitialHolder.callback != null) {
            this.interstitialHolder.callback.onInterstitialAdVideoEnd();
        }
    }

    @Override
    public final void c(b.b.d.b.b_2 adInfo) {
        LogUtil.i("onInterstitialAdVideoStart");
        if (this.interstitialHolder.callback != null) {
            this.interstitialHolder.callback.onInterstitialAdVideoStart();
        }
    }

    @Override
    public final void e(p error) {
        LogUtil.e("onInterstitialAdVideoError:" + error.c());
        if (this.interstitialHolder.callback != null) {
            this.interstitialHolder.callback.onInterstitialAdVideoError(error.a());
        }
        this.interstitialHolder.reportInfo.setUserId(RedEnvelopManager.userId);
        this.interstitialHolder.reportInfo.setAdvType("interstitial");
        this.interstitialHolder.reportInfo.setToShowStatus(error.a());
        this.interstitialHolder.reportInfo.setTimestamp(this.timeDifference + System.currentTimeMillis());
        // Emptied so the error report carries no ad data left from an earlier show.
        this.interstitialHolder.reportInfo.setCurAdInfo(new JSONObject());
        this.interstitialHolder.reportInfo.setSign(SignUtil.sign(this.interstitialHolder.reportInfo));
        // Sent after signing; the status here is error.a(), not the ApiUrls.apiVersion used on a
        // show.
        AdReportUtil.reportAdInfo(this.interstitialHolder.reportInfo);
    }

    @Override
    public final void i(b.b.d.b.b_2 adInfo) {
        LogUtil.i("onInterstitialAdClicked");
        if (this.interstitialHolder.callback != null) {
            this.interstitialHolder.callback.onInterstitialAdClicked();
        }
    }
}
