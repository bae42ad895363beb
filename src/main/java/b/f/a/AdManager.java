/*
 * A lazily created singleton maps each request from Lua onto SDKManager. Banner calls draw into
 * the activity's banner container, and splash reports the result of a single readiness check.
 * Native, reward video and interstitial calls pass callbacks that report shown, closed, failed or
 * reward to a handler id. callbackLua posts every status to the engine's GL thread. The event
 * methods forward analytics, and game events travel as an escaped JSON body together with the app
 * id read from manifest meta-data.
 */
package b.f.a;

import android.content.pm.PackageManager;
import android.view.View;

import com.peldevik.sdk.SDKManager;
import com.peldevik.sdk.interfaces.InterstitialCallback;
import com.peldevik.sdk.interfaces.MessageCallback;
import com.peldevik.sdk.interfaces.RewardVideoCallback;
import com.peldevik.sdk.redenvelope.RedEnvelopManager;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.platform.Helper;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's ad bridge: each call from Helper shows or hides an ad through SDKManager in the activity's
 * containers and answers the Lua handler it was given with {"status":...}.
 */
public class AdManager {
    private static final String BANNER = "banner";
    private static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    private static void callbackLua(final int handlerId, final String status) {
        // Posted to the engine's GL thread, where the call into Lua runs.
        Helper.mAppActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // A handler id of 0 or less means no Lua listener, so nothing is sent.
                if (handlerId > 0) {
                    // If building the JSON fails, Lua still receives the empty string.
                    String msg = "";
                    try {
                        msg = new JSONObject().put("status", status).toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(handlerId, msg);
                }
            }
        });
    }

    private static boolean adsReady() {
        // Ready means only that the SDK's own AdManager, named in full, holds ad info; it says
        // nothing about whether a particular ad has loaded.
        return com.peldevik.sdk.ad.AdManager.getInstance().adInfo != null;
    }

    // loads the banner into its container while the container stays hidden
    public void preLoadBannerAd() {
        SDKManager.showBanner(BANNER, Helper.mAppActivity.mBannerContainer);
        SDKManager.hideBanner();
    }

    public void loadBannerAd() {
        AppActivity activity = Helper.mAppActivity;
        SDKManager.showBanner(BANNER, activity.mBannerContainer);
        // The status is judged right after showBanner: it is shown only when ads are ready and the
        // container is VISIBLE, so an SDK without ad info reports failed even when the container
        // is visible. The handler id comes from Helper's current handler, not from a parameter.
        callbackLua(Helper.getInstance().getCurHandlerId(),
                adsReady() && activity.mBannerContainer.getVisibility() == View.VISIBLE ? "shown" : "failed");
    }

    public void closeBannerAd() {
        SDKManager.hideBanner();
    }

    public void loadNativeAd(final int handlerId, String adId) {
        // Clicks and video events are dropped, so Lua hears only shown and closed for a native ad.
        SDKManager.showMessage(adId, new MessageCallback() {
            public void onAdClicked() {
            }

            public void onAdCloseButtonClick() {
                callbackLua(handlerId, "closed");
            }

            public void onAdImpressed() {
                callbackLua(handlerId, "shown");
            }

            public void onAdVideoEnd() {
            }

            public void onAdVideoProgress() {
            }

            public void onAdVideoStart() {
            }
        });
    }

    public void closeNativeAd() {
        SDKManager.hideMessage();
    }

    public void loadSplash(int handlerId, String adId) {
        SDKManager.showSplash(adId);
        // The status comes from a readiness check made once after the show call, not from any
        // event of the splash itself.
        callbackLua(handlerId, adsReady() ? "shown" : "failed");
    }

    public void loadVideo(final int handlerId, String adId) {
        // One call can send Lua several statuses, e.g. shown, then reward, then closed; a load
        // failure and a play failure both arrive as failed.
        SDKManager.showRewardVideo(adId, new RewardVideoCallback() {
            public void onRewardedVideoAdClosed() {
                callbackLua(handlerId, "closed");
            }

            public void onRewardedVideoAdFailed(String msg) {
                callbackLua(handlerId, "failed");
            }

            public void onRewardedVideoAdLoaded() {
            }

            public void onRewardedVideoAdPlayClicked() {
            }

            public void onRewardedVideoAdPlayEnd() {
            }

            public void onRewardedVideoAdPlayFailed(String msg) {
                callbackLua(handlerId, "failed");
            }

            public void onRewardedVideoAdPlayStart() {
                callbackLua(handlerId, "shown");
            }

            public void onReward() {
                callbackLua(handlerId, "reward");
            }
        });
    }

    public void loadInterstitialAd(final int handlerId, String adId) {
        // A load failure and a video error both map to failed, so Lua cannot tell them apart.
        SDKManager.showInterstitial(adId, new InterstitialCallback() {
            public void onInterstitialAdClicked() {
            }

            public void onInterstitialAdClose() {
                callbackLua(handlerId, "closed");
            }

            public void onInterstitialAdLoadFail(String msg) {
                callbackLua(handlerId, "failed");
            }

            public void onInterstitialAdLoaded() {
            }

            public void onInterstitialAdShow() {
                callbackLua(handlerId, "shown");
            }

            public void onInterstitialAdVideoEnd() {
            }

            public void onInterstitialAdVideoError(String msg) {
                callbackLua(handlerId, "failed");
            }

            public void onInterstitialAdVideoStart() {
            }
        });
    }

    public void subBIEvent(int type, String data) {
        // Passes the activity, the fixed event name subBIEvent, the data and an empty last
        // argument.
        SDKManager.subBIEvent(Helper.mAppActivity, type, "subBIEvent", data, "");
    }

    public void mobclickEvent(String id, String label) {
        subGameEvent("mobclick", id, label);
    }

    public void gameClickEvent(String id, String label) {
        subGameEvent("gameClick", id, label);
    }

    // a game event goes to the SDK's game-data report, the event in its extInfo, quoted as the report embeds it as is
    private void subGameEvent(String kind, String id, String label) {
        String extInfo = "";
        try {
            // First builds {"event":kind,"id":id,"label":label}, then quote escapes it into a JSON
            // string literal wrapped in quotes.
            extInfo = JSONObject.quote(new JSONObject().put("event", kind).put("id", id).put("label", label).toString());
            // Strips the two surrounding quotes that quote adds, leaving the escaped body, e.g.
            // {\"event\":\"mobclick\",...}.
            extInfo = extInfo.substring(1, extInfo.length() - 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppActivity activity = Helper.mAppActivity;
        try {
            // AD_AppId is read with get and passed through String.valueOf, so a numeric meta-data
            // value works and a missing one becomes the text "null".
            String adAppId = String.valueOf(activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get("AD_AppId"));
            SDKManager.subGameData(activity, adAppId, String.valueOf(Helper.getChanelID()), RedEnvelopManager.userId, extInfo, "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
