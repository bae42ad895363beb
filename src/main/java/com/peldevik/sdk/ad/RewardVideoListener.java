/*
 * Forwards rewarded-video events to the holder's callback when one is set, and adds network
 * traffic on three of them. f and i fill, sign and send the shared AdReportInfo with the type
 * "video". h fills in the current user and query IDs on rateInfo and posts it to
 * ApiUrls.bpEnvRateUrl with a RateListener. The callback is read at each event, so it may be set
 * after this listener is built.
 */
package com.peldevik.sdk.ad;

import b.b.d.b.p;

import com.peldevik.sdk.device.ShuzilmHelper;
import com.peldevik.sdk.entity.ApiUrls;
import com.peldevik.sdk.redenvelope.RedEnvelopManager;
import com.peldevik.sdk.utils.AdReportUtil;
import com.peldevik.sdk.utils.HttpUtil;
import com.peldevik.sdk.utils.LogUtil;
import com.peldevik.sdk.utils.RateListener;
import com.peldevik.sdk.utils.SignUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class RewardVideoListener implements b.b.g.b.c_2 {
    final RewardVideoHolder rewardVideoHolder;
    /**
     * Fixed at construction and unboxed into each report timestamp, so it must not be null.
     */
    final Long timeDifference;

    RewardVideoListener(RewardVideoHolder rewardVideoHolder, Long timeDifference) {
        this.rewardVideoHolder = rewardVideoHolder;
        this.timeDifference = timeDifference;
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
        LogUtil.i("onRewardedVideoAdLoaded");
    }

    @Override
    public final void c(p error) {
        LogUtil.e("onRewardedVideoAdFailed:" + error.c());
        if (this.rewardVideoHolder.callback != null) {
            // A load failure is only forwarded; unlike i, it sends no report.
            this.rewardVideoHolder.callback.onRewardedVideoAdFailed(error.a());
        }
    }

    /**
     * The reward: the game hears it, and the server gets the signed show report.
     */
    @Override
    public final void f(b.b.d.b.b_2 adInfo) {
        LogUtil.i("onReward");
        if (this.rewardVideoHolder.callback != null) {
            this.rewardVideoHolder.callback.onReward();
        }
        this.rewardVideoHolder.reportInfo.setUserId(RedEnvelopManager.userId);
        this.rewardVideoHolder.reportInfo.setAdvType("video");
        this.rewardVideoHolder.reportInfo.setToShowStatus(ApiUrls.apiVersion);
        // The timestamp is the offset plus the current time, e.g. 250 plus 1700000000000 gives
        // 1700000000250.
        this.rewardVideoHolder.reportInfo.setTimestamp(this.timeDifference + System.currentTimeMillis());
        try {
            // On a parse failure the report keeps whatever curAdInfo the shared object last held.
            this.rewardVideoHolder.reportInfo.setCurAdInfo(new JSONObject(adInfo.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.rewardVideoHolder.reportInfo.setSign(SignUtil.sign(this.rewardVideoHolder.reportInfo));
        AdReportUtil.reportAdInfo(this.rewardVideoHolder.reportInfo);
    }

    @Override
    public final void e(b.b.d.b.b_2 adInfo) {
        // Repeats the i call that AdRequestCallback makes right after building this ad, and does
        // it before the callback hears of the close.
        this.rewardVideoHolder.rewardVideoAd.i();
        LogUtil.i("onRewardedVideoAdClosed");
        if (this.rewardVideoHolder.callback != null) {
            this.rewardVideoHolder.callback.onRewardedVideoAdClosed();
        }
    }

    @Override
    public final void h(b.b.d.b.b_2 adInfo) {
        LogUtil.i("onRewardedVideoAdPlayStart");
        if (this.rewardVideoHolder.callback != null) {
            this.rewardVideoHolder.callback.onRewardedVideoAdPlayStart();
        }
        AdReportUtil adReportUtil = new AdReportUtil();
        // rateInfo is the AdManager's rateInfo as it was at setup and may be null; in that case
        // nothing is posted.
        if (this.rewardVideoHolder.rateInfo != null) {
            // The rateInfo object is changed in place, so it carries the user and query IDs
            // current at this play start. AdManager.rateInfo, if not reassigned since setup, is
            // this same object and shows the same values.
            this.rewardVideoHolder.rateInfo.userId = RedEnvelopManager.userId;
            this.rewardVideoHolder.rateInfo.queryId = ShuzilmHelper.queryId;
            LogUtil.printJson(this.rewardVideoHolder.rateInfo.toString(), "getRate_json");
            // The body is rateInfo.toString(), the same text just logged, and the response goes to
            // a RateListener built around the new AdReportUtil.
            HttpUtil.request("post", ApiUrls.bpEnvRateUrl, this.rewardVideoHolder.rateInfo.toString(), new RateListener(adReportUtil));
        }
    }

    /**
     * A play failure: the game hears it, and the server gets the error code as the show status.
     */
    @Override
    public final void i(p error, b.b.d.b.b_2 adInfo) {
        LogUtil.e("onRewardedVideoAdPlayFailed:" + error.c());
        if (this.rewardVideoHolder.callback != null) {
            this.rewardVideoHolder.callback.onRewardedVideoAdPlayFailed(error.a());
        }
        this.rewardVideoHolder.reportInfo.setUserId(RedEnvelopManager.userId);
        this.rewardVideoHolder.reportInfo.setAdvType("video");
        this.rewardVideoHolder.reportInfo.setToShowStatus(error.a());
        this.rewardVideoHolder.reportInfo.setTimestamp(this.timeDifference + System.currentTimeMillis());
        // Emptied so the failure report carries no ad data left from an earlier show.
        this.rewardVideoHolder.reportInfo.setCurAdInfo(new JSONObject());
        this.rewardVideoHolder.reportInfo.setSign(SignUtil.sign(this.rewardVideoHolder.reportInfo));
        // Signed after all fields are set, then sent.
        AdReportUtil.reportAdInfo(this.rewardVideoHolder.reportInfo);
    }

    @Override
    public final void d(b.b.d.b.b_2 adInfo) {
        LogUtil.i("onRewardedVideoAdPlayEnd");
        if (this.rewardVideoHolder.callback != null) {
            this.rewardVideoHolder.callback.onRewardedVideoAdPlayEnd();
        }
    }

    @Override
    public final void g(b.b.d.b.b_2 adInfo) {
        LogUtil.i("onRewardedVideoAdPlayClicked");
        if (this.rewardVideoHolder.callback != null) {
            this.rewardVideoHolder.callback.onRewardedVideoAdPlayClicked();
        }
    }
}
