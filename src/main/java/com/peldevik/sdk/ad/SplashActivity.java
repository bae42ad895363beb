/*
 * Full-screen activity that shows one splash ad and then closes itself. onCreate reads the report
 * object, position name, time offset and splash ID from the intent and starts the ad. h shows the
 * ad in adContainer unless its flag says the load timed out, and g and f send a signed report with
 * the type "splash". e, c and f all end in finishIfReady, which works with onPause and onResume so
 * the activity finishes at once while in the foreground and otherwise on its next resume.
 */
package com.peldevik.sdk.ad;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import b.b.d.b.p;

import com.peldevik.sdk.entity.AdReportInfo;
import com.peldevik.sdk.entity.ApiUrls;
import com.peldevik.sdk.redenvelope.RedEnvelopManager;
import com.peldevik.sdk.utils.AdReportUtil;
import com.peldevik.sdk.utils.LogUtil;
import com.peldevik.sdk.utils.SignUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity implements b.b.h.b.b_2 {
    b.b.h.b.a_2 splashAd;
    FrameLayout adContainer;
    AdReportInfo reportInfo;
    String adPosition;
    Long timeDifference;
    /**
     * Set by onResume and finishIfReady and cleared by onPause; finished keeps finish() from being
     * called twice.
     */
    boolean readyToFinish;
    boolean finished = false;

    /**
     * Takes what showSplash put in the intent, then loads the splash; h shows it in adContainer.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.adContainer = new FrameLayout(this);
        setContentView(this.adContainer);
        Intent intent = getIntent();
        // The intent must carry this extra, because the next lines use it without a null check.
        this.reportInfo = (AdReportInfo) intent.getSerializableExtra("adReportInfo");
        this.adPosition = intent.getStringExtra("positionName");
        // Defaults to 0 when absent, so report timestamps are then the plain current time.
        this.timeDifference = intent.getLongExtra("timeDifference", 0L);
        this.reportInfo.setPositionName(this.adPosition);
        // placementAppId, slotId and isTemplate are used only in this log line.
        LogUtil.i("splash " + intent.getStringExtra("topOnSplashID") + " first splash " + intent.getStringExtra("placementAppId")
                + "/" + intent.getStringExtra("slotId") + " template " + intent.getBooleanExtra("isTemplate", false));
        // The activity is passed both as the context and as the listener, so the callbacks below
        // belong to this object.
        this.splashAd = new b.b.h.b.a_2(this, intent.getStringExtra("topOnSplashID"), this, 5000);
        this.splashAd.j();
    }

    @Override
    protected void onResume() {
        // The first onResume finds the flag false and only sets it, so a finishIfReady call made
        // in the foreground finishes at once. After onPause clears the flag, a callback that
        // arrives in the background only re-arms it, and this check finishes the activity when the
        // user comes back.
        super.onResume();
        if (readyToFinish) {
            finishIfReady();
        }
        readyToFinish = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag defers any finish requested while paused until the next onResume.
        readyToFinish = false;
    }

    @Override
    public void h(boolean isTimeout) {
        LogUtil.i("onSplashAdLoaded");
        // When isTimeout is true, nothing is shown and h does not finish the activity; the other
        // callbacks handle that.
        if (!isTimeout) {
            this.splashAd.k(this, this.adContainer);
        } else {
            LogUtil.i("SplashOnAdLoaded isTimeout");
        }
    }

    @Override
    public void e() {
        LogUtil.i("SplashAd load timeout");
        finishIfReady();
    }

    @Override
    public void g(b.b.d.b.b_2 adInfo) {
        LogUtil.i("onAdShow");
        this.reportInfo.setUserId(RedEnvelopManager.userId);
        this.reportInfo.setAdvType("splash");
        this.reportInfo.setToShowStatus(ApiUrls.apiVersion);
        // The timestamp is timeDifference plus the current time in milliseconds, not an elapsed time;
        // for example 1000 plus 1700000000000 gives 1700000001000.
        this.reportInfo.setTimestamp(this.timeDifference + System.currentTimeMillis());
        try {
            this.reportInfo.setCurAdInfo(new JSONObject(adInfo.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Signed only after all fields are set.
        this.reportInfo.setSign(SignUtil.sign(this.reportInfo));
        AdReportUtil.reportAdInfo(this.reportInfo);
    }

    @Override
    public void d(b.b.d.b.b_2 adInfo) {
        LogUtil.i("onAdClick");
    }

    @Override
    public void c(b.b.d.b.b_2 adInfo, b.b.h.b.f extraInfo) {
        LogUtil.i("onAdDismiss");
        // A dismiss in the foreground finishes the activity at once; in the background the finish
        // waits for onResume.
        finishIfReady();
    }

    @Override
    public void f(p error) {
        LogUtil.i("onNoAdError:" + error.c());
        this.reportInfo.setUserId(RedEnvelopManager.userId);
        this.reportInfo.setAdvType("splash");
        this.reportInfo.setToShowStatus(error.a());
        this.reportInfo.setTimestamp(this.timeDifference + System.currentTimeMillis());
        // Emptied so the failure report carries no ad data; this reportInfo is the one read from
        // the intent in onCreate.
        this.reportInfo.setCurAdInfo(new JSONObject());
        this.reportInfo.setSign(SignUtil.sign(this.reportInfo));
        AdReportUtil.reportAdInfo(this.reportInfo);
        // The report is sent before the finish is requested.
        finishIfReady();
    }

    // The first call only arms the flag; the activity finishes on the next call, at most once.
    private void finishIfReady() {
        if (!this.readyToFinish) {
            this.readyToFinish = true;
        } else if (!this.finished) {
            this.finished = true;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        b.b.h.b.a_2 splash = this.splashAd;
        // splashAd is null only if onCreate stopped before creating it; otherwise i is called on
        // it as the activity is destroyed.
        if (splash != null) {
            splash.i();
        }
    }
}
