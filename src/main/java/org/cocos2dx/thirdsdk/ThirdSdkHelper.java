/*
 * Connects Lua game scripts to native SDK actions. Each entry point stores the calling activity in
 * the shared static mActivity, and some also store a Lua handler id in mHandlerID. Results go back
 * to Lua through callbackLua, which sends a JSON status string to the stored handler on the GL
 * thread and then resets the id, so a stored id is used once. The static handler passes login
 * results from a Message into the same path. callbackLua uses mActivity, so doSdkInit or another
 * entry point must run before any result is delivered.
 */
package org.cocos2dx.thirdsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.platform.DouzhiUtils;
import org.cocos2dx.platform.Helper;
import org.cocos2dx.platform.PayOrders;
import org.cocos2dx.platform.WeChatLogin;
import org.json.JSONException;
import org.json.JSONObject;

public class ThirdSdkHelper {
    public static AppActivity mActivity = null;
    public static int mHandlerID = -1;
    public static String mAppID = "";
    private static final int LOGIN_CALLBACK = 1000;
    private static final int PAY_CALLBACK = 1001;
    private static ThirdSdkHelper mInstance = null;

    private String m_LiuShuiHao = "";
    private String m_PayType = "";
    private float m_PayMount = 0;


    /**
     * A LOGIN_CALLBACK message must carry a Bundle in msg.obj, and its "code" string is forwarded
     * to Lua. A null Bundle, PAY_CALLBACK and every other code are dropped without a reply.
     */
    public static Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch(msg.what)
            {
                case LOGIN_CALLBACK:
                    Bundle bundle = (Bundle) msg.obj;//得到数据
                    if (bundle != null)
                    {
                        String result = bundle.getString("code");
                        callbackLua(result);
                    }
                    break;
                case PAY_CALLBACK:
                    break;
                default:
                    break;
            }
        }
    };
    
    public static ThirdSdkHelper getInstance() {
        if (mInstance == null) {
            mInstance = new ThirdSdkHelper();
        }
        return mInstance;
    }
    
    /**
     * Builds a local id as prefix_timestamp_number. nextInt(9999) gives 0..9998, and % 9000 maps
     * that to 0..8999, so adding 1000 always gives four digits: a draw of 9500 becomes 500, then
     * 1500.
     */
    private String getLingShiLSH(String strDate) {
        String lingshihao = "";
        Date myDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String strTime = sdf.format(myDate);

        Random rand = new Random();
        int nDouhaoLeft = ((rand.nextInt(9999) % 9000) + 1000);
        lingshihao = strDate + "_" + strTime + "_" + nDouhaoLeft;

        return lingshihao;
    }
    
    /**
     * The Lua call is posted to the GL thread rather than made on the caller's thread. Nothing is
     * sent unless mHandlerID is positive. A null code is reported as "fail", and if building the
     * JSON throws, an empty string is sent.
     */
    public static void callbackLua(final String code) {

        mActivity.runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (mHandlerID > 0)
                {
                    String msg = "";
                    try
                    {
                        JSONObject json = new JSONObject();
                        json.put("status", code != null ? code : "fail");
                        msg = json.toString();
                    }
                    catch(JSONException e)
                    {
                        e.printStackTrace();
                    }
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mHandlerID, msg);
                    // Clearing the id means later callbacks are dropped until a caller registers a
                    // new handler id.
                    mHandlerID = -1;
                }
            }
        });
        
    }
    
    public void doSdkInit(AppActivity activity) {
        mActivity = activity;

        // doSdkAutoLogin and doQQWXLogin later read ThirdConfigs.WX_APP_ID, so this lookup should
        // run first.
        ThirdConfigs.getWXAppInfoByPackageName(activity.getPackageName());
    }

    public void doSdkLogin(AppActivity activity, String jsonCode, int handlerID) {
        mActivity = activity;
    }

    public void doSdkQuit(AppActivity activity) {
        mActivity = activity;
    }

    public void doSdkSwitch(AppActivity activity) {
        mActivity = activity;
        // Switching accounts clears the stored refresh token and resets the last login time to 0
        // in the private "arg" preferences. commit writes them synchronously before the method
        // returns.
        SharedPreferences sp = activity.getSharedPreferences("arg", Context.MODE_PRIVATE);
        String refreshToken = sp.getString("WXrefreshToken", "none");
        if (refreshToken != "none") {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("WXrefreshToken", "none");
            editor.putLong("WXLastLoginTime", 0);
            editor.commit();
        }
    }
    
    public void doSdkBang(AppActivity activity, String jsonCode, int handlerID) {
        mActivity = activity;
    }

    public void doSdkAutoLogin(AppActivity activity, int handlerID) {
        mActivity = activity;
        // The handler id goes to WeChatLogin and is not stored in mHandlerID, so callbackLua does
        // not answer it.
        WeChatLogin.sendAutoReq(ThirdConfigs.WX_APP_ID, handlerID);
    }

    public void doSdkPay(AppActivity activity, PayOrders order, int handlerID) {
        mActivity = activity;
    }

    public void doQQWXLogin(AppActivity activity, int handlerID) {
        mActivity = activity;
        WeChatLogin.sendAutoReq(ThirdConfigs.WX_APP_ID, handlerID);
    }

    public void doWXPay(AppActivity activity, String json, int handlerID) {
        mActivity = activity;
    }

    public void doAliPay(AppActivity mContext, String jsonString, int handlerID) {
        mActivity = mContext;
    }

    public void doReyunLogin(AppActivity mContext, final String name) {
        mActivity = mContext;
        DouzhiUtils.DebugLog("reyun  setLoginSuccessBusiness  accountId ="+name);
        // The report is sent only when Helper.boolReporting() returns exactly 1.
        if (Helper.boolReporting() == 1) {
            Reporting.getInstance().loginReport(name);
        }
    }

    public void doReyunRegister(AppActivity mContext, final String name) {
        mActivity = mContext;
        DouzhiUtils.DebugLog("reyun  doReyunRegister  accountId ="+name);
        if (Helper.boolReporting() == 1) {
            Reporting.getInstance().registerReport(name);
        }
    }

    public void doReyunPaySuccess() {
    }

    /**
     * The id and pay type are assigned before the amount is parsed. If count is not numeric,
     * Float.parseFloat throws and leaves those two fields updated but the old amount in place.
     */
    public void setPayInfo(String userid,String paytype,String count){
        DouzhiUtils.DebugLog("reyun  setPayInfo  userid ="+userid);
        m_LiuShuiHao=getLingShiLSH(userid);
        m_PayType=paytype;
        m_PayMount=Float.parseFloat(count);

    }

    /**
     * Any URI is opened with ACTION_VIEW. If no app can handle it, the exception is caught and
     * printed, and the method returns with no result. An empty package name makes it return early.
     */
    public void doAppJump(AppActivity activity, String path) {
        mActivity = activity;
        String pkgname = activity.getPackageName();
        try {
            if (TextUtils.isEmpty(pkgname))
                return;
            Uri uri = Uri.parse(path);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty info is skipped. Malformed JSON, or a missing title, url, des or shareScene key,
     * throws a JSONException, which is caught and printed.
     */
    public void doSdkShare(AppActivity activity, int handlerID, int type, String info) {
        mActivity = activity;
        if (!TextUtils.isEmpty(info)) {
            try {
                JSONObject json = new JSONObject(info);
                String title = json.getString("title");
                String url = json.getString("url");
                String des = json.getString("des");
                int shareScene = json.getInt("shareScene");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public int canAutoLogin(AppActivity activity) {
        mActivity = activity;
        return 0;
    }

    /**
     * The handler is stored first and then answered at once with status "1".
     */
    public void displayReLoginView(AppActivity activity, int handlerID) {
        mActivity = activity;
        mHandlerID = handlerID;
        callbackLua("1");
    }

    public static void onDestroy(AppActivity mContext) {
        DouzhiUtils.DebugLog("reyun onDestroy ");
    }

}
