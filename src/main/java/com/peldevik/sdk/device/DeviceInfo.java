/*
 * Reads device identifiers and descriptors for the SDK's payloads. These are the model name
 * (URL-encoded or raw), the WebView user agent, the Android ID, the OAID cached in IdStore, and an
 * IMEI chosen across two SIM slots. Every method is static and reads Build or a system service on
 * each call. Only getEncodedModel keeps state, in the static encodedModel. getEncodedModel and
 * getImei catch their own exceptions, and getIdfa never returns null.
 */
package com.peldevik.sdk.device;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.peldevik.sdk.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;

public final class DeviceInfo {

    /**
     * Last successful encoding. If encoding ever fails, the previous value is returned unchanged,
     * or null if it never succeeded.
     */
    private static String encodedModel;

    public static String getEncodedModel() {
        try {
            // URLEncoder turns spaces into '+' and escapes other unsafe characters, so the model
            // "Pixel 5" becomes "Pixel+5".
            encodedModel = URLEncoder.encode(Build.MODEL, "utf-8");
        } catch (UnsupportedEncodingException exception){
            exception.printStackTrace();
        }
        return encodedModel;
    }

    public static String getNoEncodeModel() {
        return Build.MODEL;
    }

    public static String getUserAgent(Activity activity) {
        // From API 17 the default agent is read without a view. Older releases build a throwaway
        // WebView, so those callers need a real Activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return WebSettings.getDefaultUserAgent(activity);
        } else {
            WebView webView = new WebView(activity);
            WebSettings webSettings = webView.getSettings();
            return webSettings.getUserAgentString();
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }



    public static String getIdfa() {
        String oaid = "";

        // IdStore.supported starts true and only turns false through setErrorCode or
        // setSupported(false). Before any OAID callback, this branch can therefore read a null
        // OAID, which the return maps to "".
        if (IdStore.isSupported()) {
            oaid = IdStore.getOaid();
        } else {
            LogUtil.i("idfa ==获取失败，ErrorCode: " + IdStore.getErrorCode());
            oaid = "";
        }
        return oaid == null ? "" : oaid;
    }


    public static String getImei(Context context) {
        String imei = "";
        TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Looked up by reflection. If the method is missing, the service is null, or a call
            // throws (for example a SecurityException without phone permission), the catch leaves
            // imei as "".
            Method mth = mTelephonyMgr.getClass().getMethod("getImei", int.class);
            String imeiSIM1 = (String) mth.invoke(mTelephonyMgr, 0);
            String imeiSIM2 = (String) mth.invoke(mTelephonyMgr, 1);
            // If slot 2 is empty, slot 1 is used. If both are present, the lexicographically
            // smaller one is kept, so the result is stable whichever slot is listed first. If only
            // slot 2 is present, it is used.
            if(TextUtils.isEmpty(imeiSIM2)) {
                imei = imeiSIM1 != null ? imeiSIM1 : "";
            } else if(!TextUtils.isEmpty(imeiSIM1)){
                // 双卡时取较小的IMEI
                imei = imeiSIM1.compareTo(imeiSIM2) > 0 ? imeiSIM2 : imeiSIM1;
            } else {
                imei = imeiSIM2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;

    }
}
