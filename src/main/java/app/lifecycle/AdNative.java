/*
 * Static helpers for ad requests. Four native methods take an AdConfig or a VideoInfo and are
 * implemented outside Java. Two Java helpers substitute a click id into a url and test whether a
 * JSON string is empty.
 */
package app.lifecycle;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import ads.sdk.core.base.SdkData;
import ad.model.AdConfig;
import ad.model.ClickInfo;
import ads.sdk.offer.model.VideoInfo;

import org.json.JSONObject;

public final class AdNative {


    protected native static void e(final int type, final SdkData.LoadListener listener,
                                   @NonNull AdConfig config);

    private static native String b(String requestUrl, AdConfig adConfig);

    protected native static String c(String baseUrl, AdConfig adConfig, long durationMs);

    private native static String d(String url, VideoInfo info);

    private static String replaceClickId(String url, ClickInfo info) {
        // Every literal {__CLICK_ID__} is replaced, and a null clickId gives empty text, so
        // "a?c={__CLICK_ID__}" becomes "a?c=".
        return url.replaceAll("\\{__CLICK_ID__\\}", info.clickId != null ? info.clickId : "");
    }

    private static boolean isEmptyJson(String json) {
        if (TextUtils.isEmpty(json)) return true;
        try {
            JSONObject jsonObj = new JSONObject(json);
            // An empty string, unparsable text, an array such as "[1]" and "{}" all count as
            // empty.
            return jsonObj.length() <= 0;
        } catch (Throwable e) {
            return true;
        }
    }


}
