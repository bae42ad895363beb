/*
 * Receives the banner events for one BannerHolder. d, b and f each fill the holder's shared
 * AdReportInfo with the user ID, the type "banner", a status and an offset timestamp, then sign it
 * and send it through AdReportUtil. h detaches the banner view, and i, g and c only log.
 */
package com.peldevik.sdk.ad;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import b.b.d.b.p;

import com.peldevik.sdk.entity.ApiUrls;
import com.peldevik.sdk.redenvelope.RedEnvelopManager;
import com.peldevik.sdk.utils.AdReportUtil;
import com.peldevik.sdk.utils.LogUtil;
import com.peldevik.sdk.utils.SignUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class BannerListener implements b.b.a.b.b_2 {
    final BannerHolder bannerHolder;
    /**
     * Fixed at construction and unboxed in every report, so it must not be null; for example, -500
     * plus a current time of 1700000000000 gives 1699999999500.
     */
    final Long timeDifference;

    public BannerListener(BannerHolder bannerHolder, Long timeDifference) {
        this.bannerHolder = bannerHolder;
        this.timeDifference = timeDifference;
    }

    @Override
    public final void i() {
        LogUtil.i("onBannerLoaded===================");
    }

    @Override
    public final void d(p error) {
        LogUtil.e("onBannerFailed:" + error.c());
        this.bannerHolder.reportInfo.setUserId(RedEnvelopManager.userId);
        this.bannerHolder.reportInfo.setAdvType("banner");
        this.bannerHolder.reportInfo.setToShowStatus(error.a());
        this.bannerHolder.reportInfo.setTimestamp(this.timeDifference + System.currentTimeMillis());
        // curAdInfo is reset to an empty object so a failure report does not carry the ad data
        // that a previous show left in the shared report.
        this.bannerHolder.reportInfo.setCurAdInfo(new JSONObject());
        // Signing comes after every other field is set, so SignUtil.sign sees the report as it
        // will be sent.
        this.bannerHolder.reportInfo.setSign(SignUtil.sign(this.bannerHolder.reportInfo));
        AdReportUtil.reportAdInfo(this.bannerHolder.reportInfo);
    }

    @Override
    public final void b(p error) {
        LogUtil.e("onBannerAutoRefreshFail:" + error.c());
        this.bannerHolder.reportInfo.setUserId(RedEnvelopManager.userId);
        this.bannerHolder.reportInfo.setAdvType("banner");
        this.bannerHolder.reportInfo.setToShowStatus(error.a());
        this.bannerHolder.reportInfo.setTimestamp(this.timeDifference + System.currentTimeMillis());
        this.bannerHolder.reportInfo.setCurAdInfo(new JSONObject());
        this.bannerHolder.reportInfo.setSign(SignUtil.sign(this.bannerHolder.reportInfo));
        AdReportUtil.reportAdInfo(this.bannerHolder.reportInfo);
    }

    @Override
    public final void f(b.b.d.b.b_2 adInfo) {
        LogUtil.i("onBannerShow");
        this.bannerHolder.reportInfo.setUserId(RedEnvelopManager.userId);
        this.bannerHolder.reportInfo.setAdvType("banner");
        // On a show the status is ApiUrls.apiVersion, where the failure methods use error.a().
        this.bannerHolder.reportInfo.setToShowStatus(ApiUrls.apiVersion);
        this.bannerHolder.reportInfo.setTimestamp(this.timeDifference + System.currentTimeMillis());
        try {
            // If adInfo.toString() is not valid JSON, the stack trace is printed and the report
            // still goes out, carrying whatever curAdInfo the shared object last held.
            this.bannerHolder.reportInfo.setCurAdInfo(new JSONObject(adInfo.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.bannerHolder.reportInfo.setSign(SignUtil.sign(this.bannerHolder.reportInfo));
        AdReportUtil.reportAdInfo(this.bannerHolder.reportInfo);
    }

    @Override
    public final void g(b.b.d.b.b_2 adInfo) {
        LogUtil.i("onBannerClicked");
    }

    @Override
    public final void h(b.b.d.b.b_2 adInfo) {
        // bannerAd is itself a FrameLayout. The null and parent checks mean a close does nothing
        // on a banner that was never attached or was already removed.
        FrameLayout frameLayout = this.bannerHolder.bannerAd;
        if (frameLayout != null && frameLayout.getParent() != null) {
            ((ViewGroup) this.bannerHolder.bannerAd.getParent()).removeView(this.bannerHolder.bannerAd);
        }
        LogUtil.i("onBannerClose");
    }

    @Override
    public final void c(b.b.d.b.b_2 adInfo) {
        LogUtil.i("onBannerAutoRefreshed");
    }
}
