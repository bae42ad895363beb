/*
 * Passes native ad interaction events to a MessageCallback; on f it also fills, signs and sends
 * the holder's shared AdReportInfo with the type "message". The callback is called without a null
 * check, so it must be non-null, and timeDifference must be non-null for f.
 */
package com.peldevik.sdk.ad;

import com.anythink.nativead.api.ATNativeAdView;
import com.peldevik.sdk.entity.ApiUrls;
import com.peldevik.sdk.interfaces.MessageCallback;
import com.peldevik.sdk.redenvelope.RedEnvelopManager;
import com.peldevik.sdk.utils.AdReportUtil;
import com.peldevik.sdk.utils.LogUtil;
import com.peldevik.sdk.utils.SignUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdInteractionListener implements com.anythink.nativead.api.f {
    final NativeAdHolder nativeAdHolder;
    final MessageCallback callback;
    final Long timeDifference;

    public NativeAdInteractionListener(NativeAdHolder nativeAdHolder, MessageCallback messageCallback, Long timeDifference) {
        this.nativeAdHolder = nativeAdHolder;
        this.callback = messageCallback;
        this.timeDifference = timeDifference;
    }

    @Override
    public final void f(ATNativeAdView adView, b.b.d.b.b_2 adInfo) {
        LogUtil.i("native ad onAdImpressed");
        // The callback runs first, so an exception from it skips the report.
        callback.onAdImpressed();
        nativeAdHolder.reportInfo.setUserId(RedEnvelopManager.userId);
        nativeAdHolder.reportInfo.setAdvType("message");
        nativeAdHolder.reportInfo.setToShowStatus(ApiUrls.apiVersion);
        nativeAdHolder.reportInfo.setTimestamp(this.timeDifference + System.currentTimeMillis());
        try {
            // If adInfo.toString() does not parse, the report keeps whatever curAdInfo the shared
            // object last held.
            nativeAdHolder.reportInfo.setCurAdInfo(new JSONObject(adInfo.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Signed only after every other field is set.
        nativeAdHolder.reportInfo.setSign(SignUtil.sign(this.nativeAdHolder.reportInfo));
        AdReportUtil.reportAdInfo(nativeAdHolder.reportInfo);
    }

    @Override
    public final void d(ATNativeAdView adView, b.b.d.b.b_2 adInfo) {
        LogUtil.i("native ad onAdClicked");
        callback.onAdClicked();
    }

    @Override
    public final void e(ATNativeAdView adView) {
        LogUtil.i("native ad onAdVideoStart");
        callback.onAdVideoStart();
    }

    @Override
    public final void c(ATNativeAdView adView) {
        LogUtil.i("native ad onAdVideoEnd");
        callback.onAdVideoEnd();
    }

    @Override
    public final void b(ATNativeAdView adView, int progress) {
        LogUtil.i("native ad onAdVideoProgress");
        callback.onAdVideoProgress();
    }
}
