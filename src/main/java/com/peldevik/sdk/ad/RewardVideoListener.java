package com.peldevik.sdk.ad;

import b.b.d.b.p;

import com.peldevik.sdk.device.ShuzilmHelper;
import com.peldevik.sdk.entity.ApiUrls;
import com.peldevik.sdk.redenvelope.RedEnvelopManager;
import com.peldevik.sdk.utils.AdReportUtil;
import com.peldevik.sdk.utils.HttpUtil;
import com.peldevik.sdk.utils.LogUtil;
import com.peldevik.sdk.utils.RateListener;

final class RewardVideoListener implements b.b.g.b.c_2 {
    final RewardVideoHolder rewardVideoHolder;
    final Long startTime;

    RewardVideoListener(RewardVideoHolder rewardVideoHolder, Long startTime) {
        this.rewardVideoHolder = rewardVideoHolder;
        this.startTime = startTime;
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
        LogUtil.i("onRewardedVideoAdLoaded");
    }

    @Override
    public final void c(p error) {
        LogUtil.e("onRewardedVideoAdFailed:" + error.c());
        if (this.rewardVideoHolder.callback != null) {
            this.rewardVideoHolder.callback.onRewardedVideoAdFailed(error.a());
        }
    }

    /**
     * Handles the reward event in native code.
     */
    @Override
    public final native void f(b.b.d.b.b_2 adInfo);

    @Override
    public final void e(b.b.d.b.b_2 adInfo) {
        // The ad is released before the close callback runs.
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
        // The rate request is sent only when rateInfo is set; userId and queryId are filled in
        // just before each request.
        if (this.rewardVideoHolder.rateInfo != null) {
            this.rewardVideoHolder.rateInfo.userId = RedEnvelopManager.cachedValue;
            this.rewardVideoHolder.rateInfo.queryId = ShuzilmHelper.queryId;
            LogUtil.printJson(this.rewardVideoHolder.rateInfo.toString(), "getRate_json");
            HttpUtil.request("post", ApiUrls.bpEnvRateUrl, this.rewardVideoHolder.rateInfo.toString(), new RateListener(adReportUtil));
        }
    }

    /**
     * Handles play failures in native code.
     */
    @Override
    public final native void i(p error, b.b.d.b.b_2 adInfo);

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
