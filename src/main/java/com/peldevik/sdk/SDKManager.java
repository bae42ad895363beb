/*
 * Static entry points that an app calls to start the SDK, show ads and report reward progress.
 * Most methods gather device identifiers and app ids into an entity, log it with LogUtil.printJson
 * and post its toString text through HttpUtil to an address from ApiUrls, leaving the reply to a
 * listener object. The ad methods share the AdManager singleton, and the show methods rely on
 * adInit and the ads its callback creates. The red-envelope methods read the user and app data
 * that initRedEnv or initPlanBRedEnv leaves in RedEnvelopManager.
 */
package com.peldevik.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.shuzilm.core.Main;

import com.anythink.nativead.api.h;
import com.bun.miitmdid.core.MdidSdkHelper;

import com.peldevik.sdk.ad.AdManager;
import com.peldevik.sdk.ad.AdRequestCallback;
import com.peldevik.sdk.ad.BannerHolder;
import com.peldevik.sdk.ad.InterstitialHolder;
import com.peldevik.sdk.ad.NativeAdInteractionListener;
import com.peldevik.sdk.ad.NativeAdViewFactory;
import com.peldevik.sdk.ad.NativeCloseListener;
import com.peldevik.sdk.ad.NativeAdHolder;
import com.peldevik.sdk.ad.RewardVideoHolder;
import com.peldevik.sdk.ad.SplashActivity;
import com.peldevik.sdk.device.DeviceInfo;
import com.peldevik.sdk.device.IdStore;
import com.peldevik.sdk.device.OaidHelper;
import com.peldevik.sdk.device.QueryIdListener;
import com.peldevik.sdk.device.ShuzilmHelper;
import com.peldevik.sdk.entity.ActionInfo;
import com.peldevik.sdk.entity.AdInitInfo;
import com.peldevik.sdk.entity.AdReportInfo;
import com.peldevik.sdk.entity.ApiUrls;
import com.peldevik.sdk.entity.CouponRedEnv;
import com.peldevik.sdk.entity.GameInfo;
import com.peldevik.sdk.entity.InitRedEnvelop;
import com.peldevik.sdk.entity.PiggyBank;
import com.peldevik.sdk.entity.PocketMoney;
import com.peldevik.sdk.entity.ProgressRedEnv;
import com.peldevik.sdk.entity.ReportData;
import com.peldevik.sdk.entity.WithDrawData;
import com.peldevik.sdk.interfaces.InitRedEnvCallback;
import com.peldevik.sdk.interfaces.InterstitialCallback;
import com.peldevik.sdk.interfaces.MessageCallback;
import com.peldevik.sdk.interfaces.RewardVideoCallback;
import com.peldevik.sdk.interfaces.WithdrawCallback;
import com.peldevik.sdk.redenvelope.InitPlanBRedEnvListener;
import com.peldevik.sdk.redenvelope.InitRedEnvListener;
import com.peldevik.sdk.redenvelope.RedEnvelopManager;
import com.peldevik.sdk.redenvelope.SubPiggyBankListener;
import com.peldevik.sdk.redenvelope.SubPlanBRedEnvProListener;
import com.peldevik.sdk.redenvelope.SubPocketMoneyListener;
import com.peldevik.sdk.redenvelope.SubRedEnvCouponListener;
import com.peldevik.sdk.redenvelope.SubRedEnvProgressListener;
import com.peldevik.sdk.redenvelope.WithdrawListener;
import com.peldevik.sdk.subscribe.ActivationCallback;
import com.peldevik.sdk.subscribe.GameDataCallback;
import com.peldevik.sdk.subscribe.LoginCallback;
import com.peldevik.sdk.subscribe.RegisteredCallback;
import com.peldevik.sdk.subscribe.SubscribeCallbacks;
import com.peldevik.sdk.utils.AdReportUtil;
import com.peldevik.sdk.utils.HttpUtil;
import com.peldevik.sdk.utils.LogUtil;
import com.peldevik.sdk.utils.SignUtil;
import com.peldevik.sdk.utils.SpUtil;

public class SDKManager {
    /**
     * Passed to MdidSdkHelper.InitSdk by msaInit; openLog sets it, so it affects msaInit only when
     * openLog is called first.
     */
    private static Boolean isLog = Boolean.FALSE;

    public static void DUInit(Context context, String apiKey, String channel, String message, int queryMode) {
        ShuzilmHelper helper = new ShuzilmHelper();
        ShuzilmHelper.init(context, apiKey);
        try {
            // Any exception from getQueryID is printed and dropped, so DUInit never fails the
            // caller; the requests below read ShuzilmHelper.queryId when they are built and carry
            // whatever value it holds at that time.
            Main.getQueryID(context, channel, message, queryMode, new QueryIdListener(helper));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the activity for the ad calls and prepares the report objects, then asks the server for the
     * app's ad configuration; AdRequestCallback creates the ads from the answer.
     */
    public static void adInit(Activity activity, String appId, String appKey, String channelId) {
        // AdManager is a singleton, so a second adInit overwrites the activity and report data for
        // every holder that reads them.
        AdManager adManager = AdManager.getInstance();
        adManager.activity = activity;
        // The application context is kept next to the activity; showSplash uses it for the Intent
        // and for the saved splash id.
        adManager.context = activity.getApplicationContext();
        // Added to the local time in every report timestamp; no difference to the server is known yet.
        adManager.timeDifference = 0L;
        // Report data for ad events: app and channel ids, SDK version, package, os code 2 as in
        // each request here that sets os, the device identifiers and the current
        // ShuzilmHelper.queryId.
        AdReportInfo reportInfo = new AdReportInfo();
        reportInfo.setCyAppId(appId);
        reportInfo.setCyChannelId(channelId);
        reportInfo.setCySdkVersion(ApiUrls.sdkVersion);
        reportInfo.setPackageName(activity.getPackageName());
        reportInfo.setOs(2);
        reportInfo.setImei(DeviceInfo.getImei(activity));
        reportInfo.setOaid(DeviceInfo.getIdfa());
        reportInfo.setAndroidid(DeviceInfo.getAndroidId(activity));
        reportInfo.setUa(DeviceInfo.getUserAgent(activity));
        reportInfo.setModel(DeviceInfo.getNoEncodeModel());
        reportInfo.setQueryId(ShuzilmHelper.queryId);
        adManager.reportInfo = reportInfo;
        // rateInfo mirrors the same device values, copied from reportInfo so each identifier is
        // read once, but it carries no query id.
        ReportData rateInfo = new ReportData();
        rateInfo.cyAppId = appId;
        rateInfo.cyChannelId = channelId;
        rateInfo.cySdkVersion = ApiUrls.sdkVersion;
        rateInfo.packageName = activity.getPackageName();
        rateInfo.os = 2;
        rateInfo.imei = reportInfo.getImei();
        rateInfo.oaid = reportInfo.getOaid();
        rateInfo.androidid = reportInfo.getAndroidid();
        rateInfo.ua = reportInfo.getUa();
        rateInfo.model = reportInfo.getModel();
        adManager.rateInfo = rateInfo;
        AdInitInfo info = new AdInitInfo();
        info.setCyAppId(appId);
        info.setCyChannelId(channelId);
        info.setCySdkVersion(ApiUrls.sdkVersion);
        // This request identifies the device by the Android id alone.
        info.setDeviceId(reportInfo.getAndroidid());
        info.setPackageName(activity.getPackageName());
        LogUtil.printJson(info.toString(), "requestAd_json");
        // Only AdRequestCallback acts on the reply; it receives both the manager and the activity.
        HttpUtil.request("post", ApiUrls.advSessionUrl, info.toString(), new AdRequestCallback(adManager, activity));
    }

    public static String getRedEnvRate() {
        // Returns whatever AdReportUtil.rate holds at call time; this class never sets it.
        return AdReportUtil.rate;
    }

    public static void hideBanner() {
        BannerHolder bannerHolder = AdManager.getInstance().bannerHolder;
        if(bannerHolder != null) {
            // bannerContainer is set only by showBanner, so before any showBanner only the log
            // line runs.
            if(bannerHolder.bannerContainer != null) {
                LogUtil.i("hideBanner_true");
                // The container is hidden, not removed.
                bannerHolder.bannerContainer.setVisibility(View.GONE);
            }
            else {
                LogUtil.i("frameLayout  is null");
            }
        }
    }

    public static void hideMessage() {
        AdManager adManager = AdManager.getInstance();
        NativeAdHolder nativeHolder = adManager.nativeHolder;
        if(nativeHolder != null) {
            LogUtil.i("hideMessageAd");
            if(nativeHolder.closeContainer != null) {
                LogUtil.i("frameLayout");
                // The shown ad is cleared and hidden, then loadNativeAd is called again with the
                // context and placement id kept in the holder.
                nativeHolder.closeContainer.removeAllViews();
                nativeHolder.closeContainer.setVisibility(View.GONE);
                nativeHolder.loadNativeAd(nativeHolder.context, nativeHolder.placementId);
            }
        }
    }

    public static void initPlanBRedEnv(Activity activity, String userId, String cyAppId, String cyChannelId, InitRedEnvCallback callback) {
        RedEnvelopManager manager = RedEnvelopManager.getInstance();
        // userId is static on RedEnvelopManager, so a later init for another user replaces it for
        // every caller, including the fallback in subBIEvent.
        RedEnvelopManager.userId = userId;
        manager.activity = activity;
        // A fresh InitRedEnvelop replaces any previous one; the sub methods and withdraw read
        // user, app, channel and package from it, so this method or initRedEnv must run before
        // them.
        manager.initRedEnvelop = new InitRedEnvelop();
        manager.initRedEnvelop.setUserId(userId);
        manager.initRedEnvelop.setCyAppId(cyAppId);
        manager.initRedEnvelop.setCyChannelId(cyChannelId);
        manager.initRedEnvelop.setCySdkVersion(ApiUrls.sdkVersion);
        manager.initRedEnvelop.setPackageName(activity.getPackageName());
        manager.initRedEnvelop.setOs(2);
        manager.initRedEnvelop.setOaid(DeviceInfo.getIdfa());
        manager.initRedEnvelop.setAndroidid(DeviceInfo.getAndroidId(activity));
        manager.initRedEnvelop.setImei(DeviceInfo.getImei(activity));
        manager.initRedEnvelop.setModel(DeviceInfo.getNoEncodeModel());
        manager.initRedEnvelop.setUa(DeviceInfo.getUserAgent(activity));
        manager.initRedEnvelop.setQueryId(ShuzilmHelper.queryId);
        LogUtil.printJson(manager.initRedEnvelop.toString(), "initPlanBRedEnv_json");
        // The fields are the same as in initRedEnv, but they go to the plan-B address and
        // InitPlanBRedEnvListener handles the reply.
        HttpUtil.request("post", ApiUrls.bpEnvInitUrl, manager.initRedEnvelop.toString(), new InitPlanBRedEnvListener(manager, callback));
    }

    public static void initRedEnv(Activity activity, String userId, String cyAppId, String cyChannelId, InitRedEnvCallback callback) {
        RedEnvelopManager manager = RedEnvelopManager.getInstance();
        RedEnvelopManager.userId = userId;
        manager.activity = activity;
        manager.initRedEnvelop = new InitRedEnvelop();
        manager.initRedEnvelop.setUserId(userId);
        manager.initRedEnvelop.setCyAppId(cyAppId);
        manager.initRedEnvelop.setCyChannelId(cyChannelId);
        manager.initRedEnvelop.setCySdkVersion(ApiUrls.sdkVersion);
        manager.initRedEnvelop.setPackageName(activity.getPackageName());
        manager.initRedEnvelop.setOs(2);
        manager.initRedEnvelop.setOaid(DeviceInfo.getIdfa());
        manager.initRedEnvelop.setAndroidid(DeviceInfo.getAndroidId(activity));
        manager.initRedEnvelop.setImei(DeviceInfo.getImei(activity));
        manager.initRedEnvelop.setModel(DeviceInfo.getNoEncodeModel());
        manager.initRedEnvelop.setUa(DeviceInfo.getUserAgent(activity));
        manager.initRedEnvelop.setQueryId(ShuzilmHelper.queryId);
        LogUtil.printJson(manager.initRedEnvelop.toString(), "redEnvelopInit_data");
        // InitRedEnvListener gets the manager and the caller's callback for the reply.
        HttpUtil.request("post", ApiUrls.redEnvSessionUrl, manager.initRedEnvelop.toString(), new InitRedEnvListener(manager, callback));
    }

    /**
     * Starts the OAID query; the id lands in IdStore, and a failure leaves its error code there.
     */
    public static void msaInit(Context context) {
        try {
            OaidHelper helper = new OaidHelper(new IdStore().oaidCallback);
            int code = MdidSdkHelper.InitSdk(context, isLog, helper);
            // loaded is true only when InitSdk returns INIT_OK; any other return code is recorded
            // as the error.
            helper.loaded = code == MdidSdkHelper.INIT_OK;
            if (!helper.loaded) {
                IdStore.setErrorCode(code);
            }
        } catch (Throwable e) {
            LogUtil.e("msaInit failed: " + e);
            IdStore.setErrorCode(-1);
        }
    }

    public static void openLog() {
        LogUtil.log();
        AdManager.getInstance();
        AdManager.enableAdLog();
        SDKManager.isLog = Boolean.TRUE;
    }

    public static void setFirstSplash(String placementAppId, String slotId) {
        AdManager adManager = AdManager.getInstance();
        // showSplash sends them on to SplashActivity under the same names.
        adManager.placementAppId = placementAppId;
        adManager.slotId = slotId;
    }

    public static void showBanner(String positionName, FrameLayout container) {
        AdManager adManager = AdManager.getInstance();
        // As in every show method here, nothing happens, and nothing is reported, unless adInfo
        // exists and its position ids contain positionName.
        if (adManager.adInfo != null && (adManager.adInfo.getPositionId() != null) && (adManager.adInfo.getPositionId().contains(positionName))) {
            BannerHolder holder = adManager.bannerHolder;
            if (holder != null && container != null) {
                holder.reportInfo.setPositionName(positionName);
                holder.reportInfo.setOaid(DeviceInfo.getIdfa());
                holder.bannerContainer = container;
                // A view can have only one parent, so the banner is detached from any other
                // container before it is added; if it already sits in this container, it is only
                // made visible.
                if (holder.bannerAd.getParent() != container) {
                    if (holder.bannerAd.getParent() != null) {
                        ((ViewGroup) holder.bannerAd.getParent()).removeView(holder.bannerAd);
                    }
                    container.addView(holder.bannerAd, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                }
                holder.hidden = false;
                container.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void showInterstitial(String positionName, InterstitialCallback callback) {
        AdManager adManager = AdManager.getInstance();
        if (adManager.adInfo != null && (adManager.adInfo.getPositionId() != null) && (adManager.adInfo.getPositionId().contains(positionName))) {
            InterstitialHolder holder = adManager.interstitialHolder;
            if (holder != null) {
                Activity activity = adManager.activity;
                holder.reportInfo.setPositionName(positionName);
                holder.reportInfo.setOaid(DeviceInfo.getIdfa());
                // The callback replaces any earlier one stored on the holder.
                holder.callback = callback;
                // When g on the interstitial returns true, l is called with the stored activity;
                // otherwise a short toast asks the user to wait while the ad loads, and nothing is
                // shown.
                if (holder.interstitialAd.g()) {
                    holder.interstitialAd.l(activity);
                } else {
                    Toast.makeText(activity, "广告正在加载，请稍等", Toast.LENGTH_SHORT).show();
                    LogUtil.i("InterstitialAd is not ready");
                }
            }
        }
    }

    /**
     * Renders the loaded native ad with NativeAdViewFactory into the holder's ad view and shows it
     * with the close button in closeContainer, at the bottom of the activity.
     */
    public static void showMessage(String positionName, MessageCallback callback) {
        AdManager adManager = AdManager.getInstance();
        if (adManager.adInfo != null && (adManager.adInfo.getPositionId() != null) && (adManager.adInfo.getPositionId().contains(positionName))) {
            NativeAdHolder holder = adManager.nativeHolder;
            if (holder != null) {
                Activity activity = adManager.activity;
                // a may return null, in which case a toast asks the user to wait and neither the
                // holder nor the screen changes.
                h nativeAd = holder.nativeAd.a();
                if (nativeAd == null) {
                    Toast.makeText(activity, "广告正在加载，请稍等", Toast.LENGTH_SHORT).show();
                    LogUtil.i("NativeAd is not ready");
                    return;
                }
                holder.reportInfo.setPositionName(positionName);
                holder.reportInfo.setOaid(DeviceInfo.getIdfa());
                holder.shownAd = nativeAd;
                // Both listeners are attached before f renders into adView; the interaction
                // listener receives timeDifference for its report timestamps.
                nativeAd.d(new NativeAdInteractionListener(holder, callback, adManager.timeDifference));
                nativeAd.e(new NativeCloseListener(holder, callback, activity, holder.placementId));
                nativeAd.f(holder.adView, new NativeAdViewFactory(activity));
                // The bottom container is created and added to the activity's content only once,
                // and later calls reuse it, even if adManager.activity has changed since.
                if (holder.closeContainer == null) {
                    holder.closeContainer = new FrameLayout(activity);
                    activity.addContentView(holder.closeContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                }
                // Old content is cleared and adView is detached from any parent first, because a
                // view with a parent cannot be added again; the close button is added after the
                // ad, so the FrameLayout draws it on top.
                holder.closeContainer.removeAllViews();
                if (holder.adView.getParent() != null) {
                    ((ViewGroup) holder.adView.getParent()).removeView(holder.adView);
                }
                holder.closeContainer.addView(holder.adView);
                holder.closeContainer.addView(holder.closeButton);
                holder.closeContainer.setVisibility(View.VISIBLE);
                // g runs last, when both views are already in the visible container.
                nativeAd.g(holder.adView, holder.closeButton);
            }
        }
    }

    public static void showRewardVideo(String positionName, RewardVideoCallback callback) {
        AdManager adManager = AdManager.getInstance();
        if (adManager.adInfo != null && (adManager.adInfo.getPositionId() != null) && (adManager.adInfo.getPositionId().contains(positionName))) {
            RewardVideoHolder holder = adManager.rewardVideoHolder;
            if (holder != null) {
                Activity activity = adManager.activity;
                AdReportInfo reportInfo = adManager.reportInfo;
                ReportData rateInfo = adManager.rateInfo;
                LogUtil.i("showRewardVideoAd");
                // Unlike the other show methods, this one points the holder at the manager's
                // shared reportInfo and rateInfo, so the position name and OAID set below also
                // change adManager.reportInfo, which showSplash passes on.
                holder.placementId = positionName;
                holder.reportInfo = reportInfo;
                holder.rateInfo = rateInfo;
                // Guarded because the shared reportInfo may still be null.
                if (holder.reportInfo != null) {
                    holder.reportInfo.setPositionName(positionName);
                    holder.reportInfo.setOaid(DeviceInfo.getIdfa());
                }

                holder.callback = callback;
                // Same g-then-l pattern as the interstitial, with a toast asking the user to wait
                // for the video.
                if (holder.rewardVideoAd.g()) {
                    holder.rewardVideoAd.l(activity);
                } else {
                    Toast.makeText(activity, "视频正在加载，请稍等", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public static void showSplash(String positionName) {
        AdManager adManager = AdManager.getInstance();
        // Only the position name "splash" opens the splash screen, and other names are ignored; a
        // null positionName throws NullPointerException here.
        if (adManager.adInfo != null && positionName.equals("splash")) {
            Intent intent = new Intent(adManager.context, SplashActivity.class);
            // The splash id comes from adInfo, falling back to the value saved under
            // "topOnSplashId" and then to an empty string.
            String splashId = adManager.adInfo.getTopOnSplashID() != null ? adManager.adInfo.getTopOnSplashID() : ((String) SpUtil.get(adManager.context, "topOnSplashId", ""));
            intent.putExtra("topOnSplashID", splashId);
            intent.putExtra("adReportInfo", adManager.reportInfo);
            intent.putExtra("positionName", positionName);
            intent.putExtra("placementAppId", adManager.placementAppId);
            intent.putExtra("slotId", adManager.slotId);
            intent.putExtra("isTemplate", false);
            // The time difference and the ids from setFirstSplash travel with the Intent, so a
            // setFirstSplash after this call does not reach the screen already started.
            intent.putExtra("timeDifference", adManager.timeDifference);
            // The screen is started from the stored activity, not the application context, so no
            // new-task flag is needed.
            adManager.activity.startActivity(intent);
        }
    }

    /**
     * Posts the device's action to the activation, registration or login address by event type
     * (2 registration, 3 login, any other activation), the account in eventData when there is one.
     */
    public static void subBIEvent(Activity activity, int eventType, String eventName, String eventData, String extInfo) {
        SubscribeCallbacks callbacks = new SubscribeCallbacks();
        AdReportInfo appInfo = AdManager.getInstance().reportInfo;
        ActionInfo info = new ActionInfo();
        // Before adInit has stored reportInfo, the app and channel ids are sent as null.
        info.setCyAppId(appInfo != null ? appInfo.getCyAppId() : null);
        info.setCyChannelId(appInfo != null ? appInfo.getCyChannelId() : null);
        info.setUserId(TextUtils.isEmpty(eventData) ? RedEnvelopManager.userId : eventData);
        info.setCySdkVersion(ApiUrls.sdkVersion);
        info.setPackageName(activity.getPackageName());
        info.setOs(2);
        info.setImei(DeviceInfo.getImei(activity));
        info.setOaid(DeviceInfo.getIdfa());
        info.setAndroidid(DeviceInfo.getAndroidId(activity));
        info.setUa(DeviceInfo.getUserAgent(activity));
        info.setModel(DeviceInfo.getNoEncodeModel());
        info.setQueryId(ShuzilmHelper.queryId);
        // extInfo only appears in the log tag and is not sent.
        LogUtil.printJson(info.toString(), "subBIEvent_" + eventName + "_json " + extInfo);
        if (eventType == 2) {
            HttpUtil.request("post", ApiUrls.bhRegUrl, info.toString(), new RegisteredCallback(callbacks));
        } else if (eventType == 3) {
            HttpUtil.request("post", ApiUrls.bhLoginUrl, info.toString(), new LoginCallback(callbacks));
        } else {
            HttpUtil.request("post", ApiUrls.bhActUrl, info.toString(), new ActivationCallback(callbacks));
        }
    }

    public static void subGameData(Activity activity, String cyAppId, String cyChannelId, String userId, String extInfo, String reserved) {
        SubscribeCallbacks callbacks = new SubscribeCallbacks();
        GameInfo info = new GameInfo();
        // Unlike in subBIEvent, extInfo is sent with the data here, and the user id comes from the
        // argument rather than from the init data.
        info.setExtInfo(extInfo);
        info.setCyAppId(cyAppId);
        info.setCyChannelId(cyChannelId);
        info.setCySdkVersion(ApiUrls.sdkVersion);
        info.setPackageName(activity.getPackageName());
        info.setOs(2);
        info.setOaid(DeviceInfo.getIdfa());
        info.setAndroidid(DeviceInfo.getAndroidId(activity));
        info.setImei(DeviceInfo.getImei(activity));
        info.setModel(DeviceInfo.getNoEncodeModel());
        info.setUa(DeviceInfo.getUserAgent(activity));
        info.setQueryId(ShuzilmHelper.queryId);
        info.setUserId(userId);
        LogUtil.printJson(info.toString(), "subGameData_json");
        HttpUtil.request("post", ApiUrls.reportInfoUrl, info.toString(), new GameDataCallback(callbacks));
    }

    public static void subPiggyBankPro(int cqgAmount) {
        RedEnvelopManager manager = RedEnvelopManager.getInstance();
        PiggyBank bank = new PiggyBank();
        // Reads the init data, so initRedEnv or initPlanBRedEnv must have run first; a null
        // initRedEnvelop throws NullPointerException here.
        bank.setCyAppId(manager.initRedEnvelop.getCyAppId());
        bank.setCyChannelId(manager.initRedEnvelop.getCyChannelId());
        bank.setCySdkVersion(ApiUrls.sdkVersion);
        bank.setPackageName(manager.initRedEnvelop.getPackageName());
        bank.setOs(2);
        bank.setAndroidid(DeviceInfo.getAndroidId(manager.activity));
        bank.setImei(DeviceInfo.getImei(manager.activity));
        bank.setModel(DeviceInfo.getNoEncodeModel());
        bank.setOaid(DeviceInfo.getIdfa());
        bank.setUa(DeviceInfo.getUserAgent(manager.activity));
        bank.setUserId(manager.initRedEnvelop.getUserId());
        bank.setQueryId(ShuzilmHelper.queryId);
        bank.setCqgAmount(cqgAmount);
        // The signature is computed from the finished object, so any new field must be set above
        // this line.
        bank.setSign(SignUtil.sign(bank));
        LogUtil.printJson(bank.toString(), "subPiggyBank_data:");
        HttpUtil.request("post", ApiUrls.submitCqgUrl, bank.toString(), new SubPiggyBankListener(manager));
    }

    public static void subPlanBRedEnvPro(int idx, float progress) {
        RedEnvelopManager manager = RedEnvelopManager.getInstance();
        ProgressRedEnv env = new ProgressRedEnv();
        env.setCyAppId(manager.initRedEnvelop.getCyAppId());
        env.setCyChannelId(manager.initRedEnvelop.getCyChannelId());
        // The SDK version comes from the init data rather than from ApiUrls, and no device
        // identifiers are sent.
        env.setCySdkVersion(manager.initRedEnvelop.getCySdkVersion());
        env.setPackageName(manager.initRedEnvelop.getPackageName());
        env.setUserId(manager.initRedEnvelop.getUserId());
        // progress goes into the plan-B field bNorCurpro, while subRedEnvProgress fills norCurPro
        // on the same entity type.
        env.setbNorCurpro(progress);
        env.setIdx(idx);
        env.setSign(SignUtil.sign(env));
        LogUtil.printJson(env.toString(), "subPlanBRedEnvPro_data:");
        HttpUtil.request("post", ApiUrls.bpSubmitBNorUrl, env.toString(), new SubPlanBRedEnvProListener(manager));
    }

    public static void subPocketMoney(String quotaCurPro) {
        RedEnvelopManager manager = RedEnvelopManager.getInstance();
        PocketMoney money = new PocketMoney();
        money.setCyAppId(manager.initRedEnvelop.getCyAppId());
        money.setCyChannelId(manager.initRedEnvelop.getCyChannelId());
        money.setCySdkVersion(manager.initRedEnvelop.getCySdkVersion());
        money.setPackageName(manager.initRedEnvelop.getPackageName());
        money.setUserId(manager.initRedEnvelop.getUserId());
        // The progress is passed through as a string, and this request carries no signature.
        money.setQuotaCurPro(quotaCurPro);
        LogUtil.printJson(money.toString(), "subPocketMoney_data:");
        HttpUtil.request("post", ApiUrls.allowanceActionUrl, money.toString(), new SubPocketMoneyListener(manager));
    }

    public static void subRedEnvCoupon(float tkCurPro) {
        RedEnvelopManager manager = RedEnvelopManager.getInstance();
        CouponRedEnv env = new CouponRedEnv();
        env.setCyAppId(manager.initRedEnvelop.getCyAppId());
        env.setCyChannelId(manager.initRedEnvelop.getCyChannelId());
        env.setCySdkVersion(manager.initRedEnvelop.getCySdkVersion());
        env.setPackageName(manager.initRedEnvelop.getPackageName());
        env.setUserId(manager.initRedEnvelop.getUserId());
        // tkCurPro is the only value per call; the rest repeats the init data.
        env.setTkCurPro(tkCurPro);
        env.setSign(SignUtil.sign(env));
        LogUtil.printJson(env.toString(), "subRedEnvCoupon_data:");
        HttpUtil.request("post", ApiUrls.ticketActionUrl, env.toString(), new SubRedEnvCouponListener(manager));
    }

    public static void subRedEnvProgress(int idx, float norCurPro) {
        RedEnvelopManager manager = RedEnvelopManager.getInstance();
        ProgressRedEnv env = new ProgressRedEnv();
        env.setCyAppId(manager.initRedEnvelop.getCyAppId());
        env.setCyChannelId(manager.initRedEnvelop.getCyChannelId());
        env.setCySdkVersion(manager.initRedEnvelop.getCySdkVersion());
        env.setPackageName(manager.initRedEnvelop.getPackageName());
        env.setUserId(manager.initRedEnvelop.getUserId());
        // Shares ProgressRedEnv with subPlanBRedEnvPro but fills norCurPro, posts to another
        // address and is sent without a signature.
        env.setNorCurPro(norCurPro);
        env.setIdx(idx);
        LogUtil.printJson(env.toString(), "subRedEnvProgress_json");
        HttpUtil.request("post", ApiUrls.normalActionUrl, env.toString(), new SubRedEnvProgressListener(manager));
    }

    /**
     * Helper.wxTixianV2 hands in the amount's fee key and its extra data, the payee's open id; the user
     * and app come from the red-envelope init data.
     */
    public static void withdraw(String feeKey, String wxOpenId, WithdrawCallback callback) {
        RedEnvelopManager manager = RedEnvelopManager.getInstance();
        WithDrawData data = new WithDrawData();
        data.setUserId(manager.initRedEnvelop.getUserId());
        data.setCyAppId(manager.initRedEnvelop.getCyAppId());
        data.setCyChannelId(manager.initRedEnvelop.getCyChannelId());
        data.setCySdkVersion(ApiUrls.sdkVersion);
        data.setPackageName(manager.initRedEnvelop.getPackageName());
        data.setOs(2);
        data.setImei(DeviceInfo.getImei(manager.activity));
        data.setOaid(DeviceInfo.getIdfa());
        data.setAndroidid(DeviceInfo.getAndroidId(manager.activity));
        data.setUa(DeviceInfo.getUserAgent(manager.activity));
        data.setModel(DeviceInfo.getNoEncodeModel());
        data.setQueryId(ShuzilmHelper.queryId);
        // The trade number joins the user id and the current time in milliseconds, so user "u1" at
        // 12345 ms gives "u1_12345".
        data.setTradeNo(manager.initRedEnvelop.getUserId() + "_" + System.currentTimeMillis());
        data.setWxOpenId(wxOpenId);
        data.setFeeKey(feeKey);
        // Signing comes after every field is set.
        data.setSign(SignUtil.sign(data));
        LogUtil.printJson(data.toString(), "withdraw_data:");
        // WithdrawListener gets the manager and the caller's callback for the result.
        HttpUtil.request("post", ApiUrls.pocketTransferUrl, data.toString(), new WithdrawListener(manager, callback));
    }
}
