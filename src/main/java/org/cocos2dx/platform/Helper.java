/*
 * Bridges the Lua game scripts to Android and to SDK, ad and reporting helpers through static
 * methods. Many calls from Lua store a callback handler id in a static field and post the real
 * work to the UI thread with runOnUiThread. Login and pay requests are routed through the
 * singleton's HandMethod switch, which reads the stored id when it runs. Red envelope and withdraw
 * results return through callAndroidToLua, which moves to the GL thread and invokes the Lua
 * function registered for that kind of result. The other methods read device ids, manifest
 * metadata, string resources, preferences and a per-platform login file, and many of them use
 * mAppActivity, so init must run first.
 */
package org.cocos2dx.platform;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import b.f.a.AdManager;

import com.peldevik.sdk.SDKManager;
import com.peldevik.sdk.device.DeviceInfo;
import com.peldevik.sdk.interfaces.InitRedEnvCallback;
import com.peldevik.sdk.interfaces.WithdrawCallback;
import com.xtpdk.fsmj1.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.thirdsdk.Reporting;
import org.cocos2dx.thirdsdk.ThirdSdkHelper;
import org.cocos2dx.utils.PSNetwork;
import org.json.JSONException;
import org.json.JSONObject;

public class Helper {
    /**
     * Lua handler id shared by ad, login and share requests. Each new request overwrites it, and
     * HandMethod reads whatever value is stored when its posted runnable executes. -1 means none
     * has been set.
     */
    private static int mCurHandlerId = -1;
    /**
     * Handler ids for red envelope init results and withdraw results. callAndroidToLua only calls
     * an id that is above 0, and sets it back to -1 after one use.
     */
    private static int mRedEnvHandlerID = -1;
    private static int mTxHandlerID = -1;
    /**
     * Extra data from the login calls. It is stored before posting and the runnable reads it back
     * through getExData, so a newer call made before the runnable runs replaces it.
     */
    private static String mExData = "";
    private static String mAdId = "";

    /**
     * Set only by init(AppActivity). After init(Context) it stays null, and getOpenUDID then
     * returns "".
     */
    static TelephonyManager mTelephonyManager = null;
    /**
     * Read by the pay branches of HandMethod. The ALI_PAY and WX_PAY branches do nothing while it
     * is null.
     */
    private static PayOrders mPayOrders = null;
    /**
     * Holds one of the SDK_LOGIN_TYPE_* values recorded by HandMethod. It stays 0 until the first
     * dispatch that sets a login type.
     */
    private static int mSdkLoginType = 0;

    private static String s_RoomNum = "";
    private static String s_copy = "";
    private static String shareDes;
    private static String shareImgPath;
    private static int shareScene;
    private static String shareTitle;
    private static String shareUrl;

    /**
     * Values stored through setSdkLoginType to record which login flow last ran.
     */
    public static final int SDK_LOGIN_TYPE_NORMAL   = 1;
    public static final int SDK_LOGIN_TYPE_SWITCH = 2;
    public static final int SDK_LOGIN_TYPE_BANG   = 3;
    public static final int SDK_LOGIN_TYPE_QUIT     = 4;

    /**
     * Request codes for HandMethod. Each public entry point passes one of them, and a code with no
     * case reaches the default branch and does nothing.
     */
    private final static int CMGE_LOGIN               = 1;
    private final static int CMGE_PAY_NORMAL        = 3;
    private final static int CMGE_SWITCH_LOGIN        = 5;
    private final static int CMGE_BANG_LOGIN       = 6;
    private final static int CMGE_VISITOR_LOGIN_VIEW        = 7;
    public final static int TENCENT_QQ_LOGIN           = 8;
    public final static int TENCENT_WX_LOGIN           = 9;
    public final static int TENCENT_QQ_SHARE           = 10;//qq好友
    public final static int TENCENT_WX_SHARE           = 11;//微信好友
    public final static int AUTO_LOGIN                 = 12;
    private final static int ALI_PAY            = 13;
    private final static int WX_PAY            = 14;
    private final static int TENCENT_WX_SHARE_IMG        = 15;
    private final static int CMGE_LOGOUT              = 16;
    public final static int CMGE_APP_JUMP             = 17;
    private final static int Reyun_Register           = 18;
    private final static int Reyun_Login              = 19;
    private final static int PDD_RegisterType         = 20;


    private static Helper instance = null;
    public static AppActivity mAppActivity = null;

    /**
     * Lazily creates the single instance that serves only as the receiver for HandMethod and
     * getCurHandlerId. All state lives in static fields.
     */
    public static Helper getInstance(){
        if(instance == null){
            instance = new Helper();
        }
        return instance;
    }

    /**
     * Casts the context to AppActivity, so any other context throws ClassCastException. Unlike the
     * other overload, it sets up neither the telephony manager nor the web view.
     */
    public static void init(Context c) {
        mAppActivity = (AppActivity) c;
    }

    /**
     * Full initialisation: keeps the activity, fetches the telephony manager used for device ids,
     * and hands the activity to the shared web view.
     */
    public static void init(AppActivity activity) {
        mAppActivity = activity;
        mTelephonyManager  = (TelephonyManager) mAppActivity.getSystemService(Context.TELEPHONY_SERVICE);
        ComWebView.getInstance().init(mAppActivity);
    }

    /**
     * Ad calls are posted to the UI thread because ad views are Android views, which may only be
     * touched there. The Lua caller returns at once.
     */
    public static void preLoadBannerAd() {
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().preLoadBannerAd();
            }
        });
    }

    /**
     * Records the handler id and ad id in the shared fields, then asks the ad manager for a
     * banner. adShowWay is not passed on.
     */
    public static void loadBannerAd(int handlerId,String adShowWay,String adId) {
        mCurHandlerId = handlerId;
        mAdId = adId;
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().loadBannerAd();
            }
        });
    }

    public static void closeBannerAd(){
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().closeBannerAd();
            }
        });
    }

    public static void closeNativeAd(){
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().closeNativeAd();
            }
        });
    }

    /**
     * The runnable captures handlerId and adId, so the ad manager gets this call's values even if
     * the static fields change before it runs.
     */
    public static void loadNativeAd(int handlerId,String adId){
        mCurHandlerId = handlerId;
        mAdId = adId;
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().loadNativeAd(handlerId,adId);
            }
        });
    }

    /**
     * The captured parameters reach the ad manager. Only mCurHandlerId is updated here; mAdId
     * keeps its previous value.
     */
    public static void loadSplash(int handlerId,String adId){
        mCurHandlerId = handlerId;
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().loadSplash(handlerId,adId);
            }
        });
    }

    public static void loadVideo(int handlerId,String adId) {
        mCurHandlerId = handlerId;
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().loadVideo(handlerId,adId);
            }
        });
    }

    public static void loadInterstitialAd(int handlerId,String adId){
        mCurHandlerId = handlerId;
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().loadInterstitialAd(handlerId,adId);
            }
        });
    }


    /**
     * Login entry points share one pattern: store the handler id and extra data, then post a
     * HandMethod dispatch with the matching request code to the UI thread.
     */
    public static void cmgeLogin(String exData, int handlerId) {
        mCurHandlerId = handlerId;
        setExData(exData);
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().HandMethod(CMGE_LOGIN, getExData());
            }
        });
    }


    /**
     * The handler id is stored, but HandMethod's switch branch does not pass it to the SDK.
     */
    public static void switchLogin(String exData, int handlerId) {
        mCurHandlerId = handlerId;
        setExData(exData);
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().HandMethod(CMGE_SWITCH_LOGIN, getExData());
            }
        });
    }

    public static void quitGame(String exData, int handlerId) {
        mCurHandlerId = handlerId;
        setExData(exData);
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().HandMethod(CMGE_LOGOUT, getExData());
            }
        });
    }

    /**
     * Dispatches CMGE_BANG_LOGIN. Its HandMethod branch only records SDK_LOGIN_TYPE_BANG and calls
     * no SDK method.
     */
    public static void visitorUserLogin(String exData, int handlerId) {
        mCurHandlerId = handlerId;
        setExData(exData);
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().HandMethod(CMGE_BANG_LOGIN, getExData());
            }
        });
    }

    public static void visitorLoginView(String exData, int handlerId) {
        mCurHandlerId = handlerId;
        setExData(exData);
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().HandMethod(CMGE_VISITOR_LOGIN_VIEW, getExData());
            }
        });
    }

    /**
     * loginType 1 is QQ and 2 is WeChat, both handled on the calling thread; 0 goes through auto
     * login, which posts to the UI thread. Any other value is ignored, but mCurHandlerId is still
     * overwritten.
     */
    public static void tencentLogin(int loginType, int handlerId) {
        mCurHandlerId = handlerId;
        switch (loginType){
            case 1:
                getInstance().HandMethod(TENCENT_QQ_LOGIN, "");
                break;
            case 2:
                getInstance().HandMethod(TENCENT_WX_LOGIN, "");
                break;
            case 0:
                // SdkAutoLogin stores the same handler id again and also resets mExData to "".
                SdkAutoLogin("", handlerId);
                break;
            default:
                break;
        }
    }

    /**
     * Auto login sets no login type. HandMethod's AUTO_LOGIN branch only forwards to the SDK with
     * the current handler id.
     */
    public static void SdkAutoLogin(String exData, int handlerId){
        mCurHandlerId = handlerId;
        setExData(exData);
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().HandMethod(AUTO_LOGIN, getExData());
            }
        });
    }

    /**
     * Parses the bi_reporting string resource, so non-numeric text throws NumberFormatException.
     * HWReporting treats the result as a switch, and only 1 triggers the activation report.
     */
    public static int boolReporting(){
        return Integer.parseInt(mAppActivity.getResources().getString(  R.string.bi_reporting));
    }


    public static void HWReporting(){
        if(boolReporting() == 1)
        {
            Reporting.getInstance().activateReport();
        }
    }


    /**
     * Success and failure go to the same Lua handler; only the logged text tells them apart.
     */
    public static void wxTixianV2(String amount, String extData, int handlerId) {

        // Stored before posting, so whichever callback fires, its result reaches the handler
        // registered by this call, through callAndroidToLua with withdraw set to true.
        mTxHandlerID = handlerId;
        mAppActivity.runOnUiThread(new Runnable() {
            public void run() {
                // amount and extData are passed to the SDK unchanged.
                SDKManager.withdraw(amount, extData, new WithdrawCallback() {
                    public void onSuccess(String result) {
                        DouzhiUtils.DebugLog("sdklog 提现成功 s = " + result);
                        callAndroidToLua(result, true);
                    }
                    public void onFail(String result) {
                        DouzhiUtils.DebugLog("sdklog 提现失败 s = " + result);
                        callAndroidToLua(result, true);
                    }
                });
            }
        });
    }

    /**
     * Posts the count to the SDK's piggy bank call on the UI thread. No result is reported back to
     * Lua.
     */
    public static void submitAddHbAmount(int nHvNum){
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKManager.subPiggyBankPro(nHvNum);
            }
        });
    }


    /**
     * Hands shutdown to the third-party helper's onDestroy with the current activity. The process
     * itself is not ended here; recycle does that.
     */
    public static void exitGame() {
        ThirdSdkHelper  sdkHelper = ThirdSdkHelper
                .getInstance();

        sdkHelper.onDestroy(mAppActivity);
    }

    /**
     * Returns "" when init has not run yet, instead of dereferencing a null activity.
     */
    public static String getPackageName() {
        if (mAppActivity == null) {
            return "";
        }
        return mAppActivity.getPackageName();
    }

    /**
     * A failed package lookup returns null, while a package with no versionName returns the text
     * "null", so the two cases give different results.
     */
    public static String getCurrentVersion() {
        String curver = null;
        PackageManager packageManager = mAppActivity.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(mAppActivity.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                curver = packageInfo.versionName;
                if (curver == null) {
                    curver = "null";
                }
            }
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }

        return curver;
    }

    /**
     * Returns 0 when the package lookup fails.
     */
    public static int getCurrentVersionCode() {
        int curver = 0;
        PackageManager packageManager = mAppActivity.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(mAppActivity.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                curver = packageInfo.versionCode;
            }
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }

        return curver;
    }

    /**
     * General unique identifier, UUIDString
     */
    protected static final String PREFS_FILE = "gank_device_id.xml";
    protected static final String PREFS_DEVICE_ID = "gank_device_id";
    protected static String uuid;


    /**
     * Returns the helper's int answer for the current activity unchanged.
     */
    public static int canAutoLogin() {
        return ThirdSdkHelper.getInstance().canAutoLogin(mAppActivity);
    }

    /**
     * Never returns null. It returns "" when the manager is missing, the permission is not
     * granted, or getDeviceId gives null or refuses.
     */
    public static String getOpenUDID() {
        String deviceId = null;
        if(mTelephonyManager != null && (ContextCompat.checkSelfPermission(mAppActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)){
            try {
                deviceId = mTelephonyManager.getDeviceId();
            } catch (SecurityException e) {
                // refused without the privileged phone permission on recent versions
            }
        }
        if(deviceId == null) {
            deviceId = "";
        }
        return deviceId;
    }

    public static String getAppName() {
        return mAppActivity.getResources().getString(R.string.app_name);
    }

    /**
     * Runtime permissions apply on API 23+ when targetSdkVersion is above 22, so in that case the
     * permission is checked first and "" is returned when it is denied. Otherwise getOpenUDID is
     * called directly, and it checks the permission itself.
     */
    public static String getDeviceUUID(){
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        int sdkVersion = mAppActivity.getApplicationInfo().targetSdkVersion;
        DouzhiUtils.DebugLog("sdkVersion==" + sdkVersion);

        // Example: a device on API 29 with targetSdkVersion 30 and READ_PHONE_STATE denied takes
        // this branch and returns "".
        if (currentapiVersion >= Build.VERSION_CODES.M && sdkVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {
            DouzhiUtils.DebugLog("currentapiVersion");
            int readPhoneState= ContextCompat.checkSelfPermission(mAppActivity, Manifest.permission.READ_PHONE_STATE);
            if (readPhoneState != PackageManager.PERMISSION_GRANTED){
                return "";
            }else{
                return getOpenUDID();
            }

        }else {
            DouzhiUtils.DebugLog("getOpenUDID");
            return getOpenUDID();
        }
    }

    // Result is "imei,oaid,androidId"; with the phone permission granted the android id part stays empty
    public static String getDeviceIMEI(){
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        int sdkVersion = mAppActivity.getApplicationInfo().targetSdkVersion;
        DouzhiUtils.DebugLog("currentapiVersion==" + currentapiVersion);
        DouzhiUtils.DebugLog("sdkVersion==" + sdkVersion);
        String ids="";
        if (currentapiVersion >= Build.VERSION_CODES.M && sdkVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {
            DouzhiUtils.DebugLog("currentapiVersion");
            int readPhoneState= ContextCompat.checkSelfPermission(mAppActivity, Manifest.permission.READ_PHONE_STATE);
            if (readPhoneState != PackageManager.PERMISSION_GRANTED){
                DouzhiUtils.DebugLog("android6.0以上未获得权限"+","+ DeviceInfo.getIdfa()+","+getAndroidID());
                ids = ","+ DeviceInfo.getIdfa()+","+getAndroidID();

            }else{
                DouzhiUtils.DebugLog("android6.0以上获得权限"+ " "+getOpenUDID()+"," + DeviceInfo.getIdfa()+",");
                DeviceInfo.getIdfa();
                ids = getOpenUDID()+","+ DeviceInfo.getIdfa()+",";
            }
            // Returning here skips the android id appended at the end. Only the older-API path
            // reaches that line.
            return ids;

        }else {

            ids = getOpenUDID()+",,";
        }
        return ids+getAndroidID();
    }

    /**
     * Settings.Secure.getString returns null when the setting is absent. The string concatenation
     * in getDeviceIMEI then writes the text "null".
     */
    public static String getAndroidID(){
        String androidId = "";
        androidId = Settings.Secure.getString(mAppActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        DouzhiUtils.DebugLog("androidId==" + androidId);
        return androidId;
    }

    /**
     * Forwards the string to the SDK on the UI thread. No reply goes back to Lua.
     */
    public static void subPocketMoney(String s){
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DouzhiUtils.DebugLog("sdklog subPocketMoney s = " + s);
                SDKManager.subPocketMoney(s);}
        });
    }

    /**
     * Game version flag 1 selects the plan B progress call and any other value selects the
     * standard one. The flag is read inside the runnable, on the UI thread.
     */
    public static void subRedEnvProgress(int idx,float curPro){
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DouzhiUtils.DebugLog("sdklog subRedEnvProgress idx = " + idx + ",curPro = " + curPro);
                if(getGameVersionFlag() == 1){
                    SDKManager.subPlanBRedEnvPro(idx,curPro);
                }else{
                    SDKManager.subRedEnvProgress(idx,curPro);
                }
            }
        });
    }

    public static void subRedEnvCoupon(float curPro){
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DouzhiUtils.DebugLog("sdklog subRedEnvCoupon curPro = " + curPro);
                SDKManager.subRedEnvCoupon(curPro);
            }
        });
    }

    /**
     * Called on the caller's thread, unlike the submit methods, because it returns a value.
     */
    public static String getRedEnvRate(){

        return SDKManager.getRedEnvRate();
    }

    /**
     * Metadata is read on the caller's thread before posting. A missing DOUZHI_CHANNEL or AD_AppId
     * entry makes get() return null, and the toString call then throws. Game version flag 1
     * selects the plan B red envelope init. Both outcomes are sent to Lua through mRedEnvHandlerID.
     */
    public static void initRedEnv(String userId, int nHandlerID){
        DouzhiUtils.DebugLog("MyInit sdklog initRedEnv userID = " + userId);
        // Stored before the metadata lookup, so a failed lookup leaves this id set with no
        // callback to use it.
        mRedEnvHandlerID = nHandlerID;
        try {
            ApplicationInfo appInfo = mAppActivity.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Both values are read before posting, so a lookup failure surfaces on the calling
            // thread rather than inside the runnable.
            final String channel = appInfo.metaData.get("DOUZHI_CHANNEL").toString();
            final String adAppId = appInfo.metaData.get("AD_AppId").toString();
            mAppActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(getGameVersionFlag() == 1){
                        SDKManager.initPlanBRedEnv(mAppActivity, userId, adAppId, channel, new InitRedEnvCallback() {
                            @Override
                            public void onFail(String result) {
                                DouzhiUtils.DebugLog("MyInit sdklog initRedEnv onFail = " + result);
                                callAndroidToLua(result, false);
                            }

                            @Override
                            public void onSuccess(String result) {
                                DouzhiUtils.DebugLog("MyInit sdklog initRedEnv onSuccess = " + result);
                                callAndroidToLua(result, false);
                            }
                        });
                    }else{
                        SDKManager.initRedEnv(mAppActivity, userId, adAppId, channel, new InitRedEnvCallback() {
                            @Override
                            public void onFail(String result) {
                                DouzhiUtils.DebugLog("MyInit sdklog initRedEnv onFail = " + result);
                                callAndroidToLua(result, false);
                            }

                            @Override
                            public void onSuccess(String result) {
                                DouzhiUtils.DebugLog("MyInit sdklog initRedEnv onSuccess = " + result);
                                callAndroidToLua(result, false);
                            }
                        });
                    }
                }
            });
        }catch (NameNotFoundException e) {
            // A failed package lookup is only printed, and Lua gets no callback.
            e.printStackTrace();
        }
    }

    /**
     * Forwards the event type and payload to the ad manager on the UI thread.
     */
    public static void subBIEvent(int type, String data){
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().subBIEvent(type,data);
            }
        });
    }


    /**
     * Runs on the GL thread so the Lua callback runs on the engine's thread. A withdraw result goes
     * to mTxHandlerID, any other to mRedEnvHandlerID; each registered id is called at most once and then
     * reset to -1; ids of 0 or below are skipped.
     */
    public static void callAndroidToLua(final String info, final boolean withdraw){
        mAppActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (!withdraw && mRedEnvHandlerID > 0) {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mRedEnvHandlerID, info);
                    mRedEnvHandlerID = -1;
                }
                if (withdraw && mTxHandlerID > 0)
                {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mTxHandlerID, info);
                    mTxHandlerID = -1;
                }
            }
        });
    }

    public static void setSdkLoginType(int type){
        mSdkLoginType = type;
    }

    public static int getSdkLoginType() { return mSdkLoginType; }

    private static String webUrl = "";

    /**
     * The URL goes into a static field that is read when the runnable runs, so two quick calls
     * both show the later URL.
     */
    public static void showWebView(String strUrl){
        DouzhiUtils.DebugLog("showWebView - url:" + strUrl);
        webUrl = strUrl;
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ComWebView.getInstance().showWebView(webUrl);
            }
        });
    }

    /**
     * Reads the per-platform login file into memory and decodes it with the platform default
     * charset. Any IOException, including a missing file, gives "". Example: platform id 7 with
     * login path "/d/" opens "/d/plat7_data_kwddz_ours.bin"; no separator is inserted between path
     * and name.
     */
    public static String getLoginInfo(){
        String result = "";
        String localPath = DouzhiUtils.getLoginPath();

        try {
            String fileName = "plat"+getPlatformId()+"_data_kwddz_ours.bin";
            File file = new File(localPath+ fileName);
            FileInputStream fis = new FileInputStream(file);
            // 读数据

            ByteArrayOutputStream hxos = new ByteArrayOutputStream();

            int n = 0;
            byte[] h_Buf = new byte[1024];
            // read returns -1 at end of file. n is the number of bytes actually read, so only that
            // many are copied from the 1024-byte buffer.
            while ((n = fis.read(h_Buf)) != -1) {
                hxos.write(h_Buf, 0, n);
            }
            hxos.close();
            fis.close();
            result = hxos.toString();
        }
        catch (IOException e1) {
        }
        return result;
    }

    /**
     * Reads the same file as getLoginInfo, with the same chunked read and the same "" on failure.
     */
    public static String getLoginJiamiInfo(){
        String result = "";
        String localPath = DouzhiUtils.getLoginPath();

        try {
            String fileName = "plat"+getPlatformId()+"_data_kwddz_ours.bin";
            File file = new File(localPath+ fileName);
            FileInputStream fis = new FileInputStream(file);
            // 读数据

            ByteArrayOutputStream hxos = new ByteArrayOutputStream();

            int n = 0;
            byte[] h_Buf = new byte[1024];
            while ((n = fis.read(h_Buf)) != -1) {
                hxos.write(h_Buf, 0, n);
            }
            hxos.close();
            fis.close();
            result = hxos.toString();
        }
        catch (IOException e1) {
        }
        return result;
    }

    /**
     * Writes the whole string in the default charset, the same charset the read methods use to
     * decode. FileOutputStream truncates any existing file first. A null login path skips the
     * write without notice.
     */
    public static void saveLoginInfo(String loginInfo){
        String localPath = DouzhiUtils.getLoginPath();
        if (localPath == null)
            return;
        byte[] h_Buf = loginInfo.getBytes();
        int iLen = h_Buf.length;
        try {
            String fileName = "plat"+getPlatformId()+"_data_kwddz_ours.bin";
            File file = new File(localPath+fileName);
            FileOutputStream fos = new FileOutputStream(file);
            // 写数据
            fos.write(h_Buf, 0, iLen);
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 for a missing file; otherwise returns File.lastModified, in milliseconds since the
     * epoch.
     */
    public static long getFilelastModifiedTime(String filePath){
        File file = new File(filePath);
        if (!file.exists()) {
            return 0L;
        }
        return file.lastModified();
    }

    public static String getFillterWords(String words){
        return TexasWordsFilter.getFilterString(words);
    }

    public static int getNetWorkType(){
        return PSNetwork.getInternetConnectionStatus();
    }

    public static void setExData(String mExData) {
        Helper.mExData = mExData;
    }

    public static String getExData() {
        return mExData;
    }

    /**
     * Dispatches a request code to the third-party helper on whatever thread calls it. The
     * wrappers post it to the UI thread, but tencentLogin's QQ and WX cases call it directly. The
     * handler id is read from getCurHandlerId at the moment the dispatch runs.
     */
    public void HandMethod(int type, String data)
    {
        switch(type){
            case CMGE_LOGIN:
                setSdkLoginType(SDK_LOGIN_TYPE_NORMAL);
                ThirdSdkHelper.getInstance().doSdkLogin(mAppActivity, getExData(), getCurHandlerId());
                break;
            case CMGE_PAY_NORMAL:
            {
                ThirdSdkHelper.getInstance().doSdkPay(mAppActivity, mPayOrders, getCurHandlerId());
                break;
            }
            case CMGE_SWITCH_LOGIN:
                setSdkLoginType(SDK_LOGIN_TYPE_SWITCH);
                ThirdSdkHelper.getInstance().doSdkSwitch(mAppActivity);
                break;
            case CMGE_LOGOUT:
                setSdkLoginType(SDK_LOGIN_TYPE_QUIT);
                ThirdSdkHelper.getInstance().doSdkQuit(mAppActivity);
                break;
            case CMGE_BANG_LOGIN:
                setSdkLoginType(SDK_LOGIN_TYPE_BANG);
                break;
            case CMGE_VISITOR_LOGIN_VIEW:
                ThirdSdkHelper.getInstance().displayReLoginView(mAppActivity, getCurHandlerId());
                break;
            case TENCENT_QQ_LOGIN:
            case TENCENT_WX_LOGIN:
                setSdkLoginType(SDK_LOGIN_TYPE_NORMAL);
                ThirdSdkHelper.getInstance().doQQWXLogin(mAppActivity, getCurHandlerId());
                break;

            // The request code is forwarded as type, so the helper can tell which share target was
            // asked for.
            case TENCENT_QQ_SHARE:
            case TENCENT_WX_SHARE:
                ThirdSdkHelper.getInstance().doSdkShare(mAppActivity, getCurHandlerId(), type, data);
                break;
            case AUTO_LOGIN:
                ThirdSdkHelper.getInstance().doSdkAutoLogin(mAppActivity, getCurHandlerId());
                break;

            // The pay branches pass on the JSON of the pending orders. With no orders set, nothing
            // happens and the Lua handler is never called.
            case ALI_PAY:{
                if(mPayOrders != null){
                    ThirdSdkHelper.getInstance().doAliPay(mAppActivity,mPayOrders.getJsonData(),getCurHandlerId());
                }
                break;
            }
            case WX_PAY:{
                if (mPayOrders != null) {
                    // Reads mCurHandlerId directly, which is the same value getCurHandlerId
                    // returns.
                    ThirdSdkHelper.getInstance().doWXPay(mAppActivity,mPayOrders.getJsonData(),mCurHandlerId);
                }
                break;
            }

            case CMGE_APP_JUMP:{
                ThirdSdkHelper.getInstance().doAppJump(mAppActivity,data);
                break;
            }
            case Reyun_Register:{
                DouzhiUtils.DebugLog("reyun Helper Reyun_Register");
                ThirdSdkHelper.getInstance().doReyunRegister(mAppActivity,data);
                break;
            }
            case Reyun_Login:{
                DouzhiUtils.DebugLog("reyun Helper Reyun_Login");
                ThirdSdkHelper.getInstance().doReyunLogin(mAppActivity,data);
                break;
            }
            // Only logs. No SDK call is made for this code.
            case PDD_RegisterType:{
                DouzhiUtils.DebugLog("PDD Helper PDD_RegisterType");
                break;
            }

            default:
                break;
        }

    }

    public int getCurHandlerId(){
        return mCurHandlerId;
    }


    /**
     * finish closes the activity, then System.exit(0) ends the whole process, so nothing after
     * this call runs.
     */
    public void recycle() {
        mAppActivity.finish();
        System.exit(0);
    }

   /**
    * Takes the "data" string from the JSON and dispatches Reyun_Login with it on the UI thread.
    * Empty input, a missing key and malformed JSON all dispatch "".
    */
   public static void CallJavaLogin(String jsonString){
        DouzhiUtils.DebugLog("reyun Helper RryunLogin  jsonString ="+jsonString);
        String unm = "";
        try {
            if (!TextUtils.isEmpty(jsonString)) {
                JSONObject jsonObject = new JSONObject(jsonString);
                if (jsonObject.has("data")) {
                    unm = jsonObject.getString("data");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String s = unm + "";
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().HandMethod(Reyun_Login,s);
            }
        });
    }

  /**
   * Works like CallJavaLogin, but dispatches Reyun_Register.
   */
  public static void CallJavaRegister(String jsonString){
      DouzhiUtils.DebugLog("reyun Helper RryunRegister  jsonString ="+jsonString);
      String unm = "";
      try {
          if (!TextUtils.isEmpty(jsonString)) {
              JSONObject jsonObject = new JSONObject(jsonString);
              if (jsonObject.has("data")) {
                  unm = jsonObject.getString("data");
                  // getString throws JSONException when "logintype" is missing. unm has already
                  // been assigned by then, so {"data":"abc"} still dispatches "abc" after the
                  // stack trace is printed.
                  jsonObject.getString("logintype");
              }
          }
      } catch (JSONException e) {
          e.printStackTrace();
      }

      final String s = unm + "";

      mAppActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
              getInstance().HandMethod(Reyun_Register,s);
          }
      });
    }

    /**
     * The APK name comes from UpdateHelper and is appended to the APK directory. If the file is
     * missing, the method returns without starting anything.
     */
    public static void installApkFile(String filename){
        String apkPath = DouzhiUtils.getApkPath() + UpdateHelper.getApkFileName(filename);// 文件的绝对路径
        File file = new File(apkPath);
        Intent intent = new Intent();
        if (!file.exists()) {
            return;
        }
        // From API 24, file URIs may not be shared with other apps. A content URI from the
        // FileProvider registered as "<package>.fileprovider" is used instead, with read
        // permission granted to the receiving app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // setFlags on the line above replaced all flags, so NEW_TASK is added afterwards
            // rather than set.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try
            {
                String ss = mAppActivity.getPackageName() + ".fileprovider";
                Log.e("startUpdateGame", "installApkFile - ss:" + ss);
                Uri contentUri = FileProvider.getUriForFile(mAppActivity.getApplicationContext(), ss, file);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(contentUri,
                        "application/vnd.android.package-archive");
            }
            catch (Exception localException)
            {
                localException.printStackTrace();
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // 启动安装
        try {
            Cocos2dxActivity.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * commit writes to disk synchronously before returning, so the stored status survives even an
     * immediate process exit.
     */
    public static void setUserSelPloStatus(int status)
    {
        SharedPreferences preferences = mAppActivity.getSharedPreferences("SHARE_APP_TAG", Context.MODE_PRIVATE);
        DouzhiUtils.DebugLog("setUserSelPloStatus-status:" + status);
        preferences.edit().putInt("user_sel_status", status).commit();
    }

    /**
     * Returns 0 when no status has ever been stored.
     */
    public static int getUserSelPloStatus()
    {
        SharedPreferences preferences = mAppActivity.getSharedPreferences("SHARE_APP_TAG", Context.MODE_PRIVATE);
        int state = preferences.getInt("user_sel_status", 0);
        DouzhiUtils.DebugLog("getUserSelPloStatus-status:" + state);
        return state;
    }

    /**
     * Forwards the event id and label to the ad manager on the UI thread.
     */
    public static void mobclickEvent(String id,String label){
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().mobclickEvent(id,label);
            }
        });
    }

    public static void gameClickEvent(final String id,final String label){
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().gameClickEvent(id,label);
            }
        });
    }

    public static void showBackGroundWarningTis(){
        mAppActivity.showToastInfo("游戏界面已被覆盖");
    }

    /**
     * Bundle.getInt returns 0 when NO_AD_MODE is absent or not an int, so a missing entry gives
     * the same result as an explicit 0.
     */
    public static int getNoAdMode(){
        int noAdMode = 0;
        try {
            ApplicationInfo appInfo = mAppActivity.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            noAdMode = appInfo.metaData.getInt("NO_AD_MODE");
            DouzhiUtils.DebugLog("getNoAdMode id ==" + noAdMode);
        }catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return  noAdMode;
    }

    /**
     * Reads DOUZHI_CHANNEL as an int, while initRedEnv reads the same key as text. An entry that
     * is not an int gives 0 here.
     */
    public static int getChanelID(){
        int chId = 0;
        try {
            ApplicationInfo appInfo = mAppActivity.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            chId = appInfo.metaData.getInt("DOUZHI_CHANNEL");
        }catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return  chId;
    }

    public static int getReleaseMode(){
        int releaseMode = 0;
        try {
            ApplicationInfo appInfo = mAppActivity.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            releaseMode = appInfo.metaData.getInt("DOUZHI_RELEASE_MODE");
            DouzhiUtils.DebugLog("getReleaseMode id ==" + releaseMode);
        }catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return  releaseMode;
    }


    /**
     * Bundle.getString returns null for a missing VER_RES_NAME, while a failed package lookup
     * leaves "".
     */
    public static String getProjectVer(){
        String versionResName = "";
        try {
            ApplicationInfo appInfo = mAppActivity.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            versionResName = appInfo.metaData.getString("VER_RES_NAME");
        }catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        DouzhiUtils.DebugLog("getProjectVer versionResName = " + versionResName);
        return  versionResName;
    }

    /**
     * The explicit default makes a missing PROJECT_ID give 0.
     */
    public static int getProjectId(){
        int projID = 0;
        try {
            ApplicationInfo appInfo = mAppActivity.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            projID = appInfo.metaData.getInt("PROJECT_ID", 0);
        }catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return  projID;
    }

    /**
     * Permission requests only exist on API 23+, so older devices skip the call. checkPer is
     * always passed as false.
     */
    public static void checkSDKInit(){
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean checkPer = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    DouzhiUtils.DebugLog("checkSDKInit-checkAndRequestPermission");
                    mAppActivity.checkAndRequestPermission(checkPer);
                }
            }
        });
    }

    /**
     * Like the resource flags below, this parses a string resource as an int. Non-numeric text
     * throws NumberFormatException.
     */
    public static int getNeedSdkExit(){
        return Integer.parseInt(mAppActivity.getResources().getString(R.string.io_sdk_exit));
    }

    /**
     * Returns 1 when the per-platform login file exists and 0 otherwise. The file name is built
     * the same way as in the read and write methods.
     */
    public static int getHasJiamiFile(){
        String localPath = DouzhiUtils.getLoginPath();
        String fileName = "plat" + getPlatformId() + "_data_kwddz_ours.bin";
        File logFile = new File(localPath + fileName);

        if (logFile.exists())
        {
            return 1;
        }

        return 0;
    }

    public static int getNeedSdkInit(){
        return Integer.parseInt(mAppActivity.getResources().getString(R.string.io_sdk_init));
    }

    public static int getNeedSdkLogin(){
        return Integer.parseInt(mAppActivity.getResources().getString(R.string.io_sdk_login));
    }

    public static int getShowZT(){
        return Integer.parseInt(mAppActivity.getResources().getString(R.string.show_zt));
    }

    public static int getHaveQQWXLogin(){
        return Integer.parseInt(mAppActivity.getResources().getString(R.string.io_tencent_login));
    }

    public static int getHaveQQLogin(){
        return Integer.parseInt(mAppActivity.getResources().getString(R.string.io_qq_login));
    }

    public static int getNeedYouKe(){
        return Integer.parseInt(mAppActivity.getResources().getString(R.string.io_need_youke));
    }

    public static int getGameStyle(){
        return Integer.parseInt(mAppActivity.getResources().getString(R.string.game_style));
    }

    public static String getCopyRightPic(){
        return mAppActivity.getResources().getString(R.string.copyright_pic);
    }

    /**
     * Returns 0 when DOUZHI_PLATFORM_ID is absent, which makes the login file name
     * plat0_data_kwddz_ours.bin.
     */
    public static int getPlatformId(){
        int platformId = 0;
        try {
            ApplicationInfo appInfo = mAppActivity.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            platformId = appInfo.metaData.getInt("DOUZHI_PLATFORM_ID");
            DouzhiUtils.DebugLog("getPlatformId id == " + platformId);
        }catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return  platformId;
    }

    //获取游戏版本标识
    public static int getGameVersionFlag(){
        // A value of 1 selects the plan B calls in initRedEnv and subRedEnvProgress.
        return Integer.parseInt(mAppActivity.getResources().getString(R.string.game_version));
    }

    /**
     * 获得本地Mac地址
     *
     */
    public static String getLocalMacAddressFromIp() {
        // Any failure is swallowed and returns null. This covers no suitable address
        // (getByInetAddress throws NullPointerException for null), an interface without a hardware
        // address, and lookup errors. Otherwise the result is colon-separated uppercase hex.
        String mac_s= null;
        try {
            byte[] mac;
            NetworkInterface ne=NetworkInterface.getByInetAddress(getLocalInetAddress());
            mac = ne.getHardwareAddress();
            mac_s = byte2hex(mac);
        } catch (Exception e) {
        }
        return mac_s;
    }
    /**
     * 获得设备IP地址
     */
    private static InetAddress getLocalInetAddress() {
        // Walks all interfaces and returns the first address that is not loopback and whose text
        // has no ':', which rules out IPv6 forms. Returns null when none is found or when
        // enumeration fails.
        InetAddress ip = null;
        try {
            //列举
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) { //是否还有元素
                NetworkInterface ni = en_netInterface.nextElement();    //得到下一个元素
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();    //得到一个ip地址的列举
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    // A non-matching address is reset to null so the outer loop's check does not
                    // stop on it. After the inner loop, ip is non-null only when a match was
                    // found.
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") == -1)
                        break;
                    else
                        ip = null;
                }

                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }
    /**
     * Writes each byte as two hex digits, masking with 0xFF so negative bytes print as 80..FF,
     * then joins the digits with ':' and uppercases. Example: {0x0A, (byte)0xBC} gives "0A:BC".
     */
    private static String byte2hex(byte[] b) // 二进制转字符串
    {
        StringBuffer sb = new StringBuffer();
        String tmp = "";
        for (int i = 0; i < b.length; i++) {
            if (i != 0) {
                sb.append(':');
            }
            tmp = Integer.toHexString(b[i] & 0XFF);
            if (tmp.length() == 1)
            {
                sb.append("0" + tmp);
            } else {
                sb.append(tmp);
            }
        }

        return sb.toString().toUpperCase();

    }

}
