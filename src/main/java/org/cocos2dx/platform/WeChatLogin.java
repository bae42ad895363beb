/*
 * Runs a WeChat sign-in request and passes the resulting auth code to a Lua callback as JSON.
 * sendAutoReq stores the Lua handler and, on the UI thread, registers the app id with the opensdk
 * and sends an auth request. handler turns a posted Message's Bundle "code" into the callback, and
 * callbackLua delivers it on the GL thread. init must run first, since each step uses the stored
 * activity.
 */
package org.cocos2dx.platform;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class WeChatLogin {
	public final static int WECHAT_LOGIN_CB = 1;
	public final static int WECHAT_SHARE_CB = 2;

	public static AppActivity mActivity;
	public static int mHandlerID = -1;
	public static IWXAPI wxapi;
	public static String mAppID = "";
	
	/**
	 * Both message types are handled the same way: a missing Bundle or code becomes null, which
	 * callbackLua reports as status 0.
	 */
	public static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			String code = null;
			switch (msg.what) {
			case WECHAT_LOGIN_CB:
				Bundle data = (Bundle)msg.obj;
				if(data != null)
					code = data.getString("code");
				callbackLua(code);
				break;
				
			case WECHAT_SHARE_CB:
				Bundle data1 = (Bundle)msg.obj;
				if(data1 != null)
					code = data1.getString("code");
				callbackLua(code);
				break;
				
			default:
				break;
			}
		}

	};
	
	public static void callbackLua(final String code) {
		//要执行的操作
		Runnable r = new Runnable() {
			public void run() {
				if(mHandlerID>0) {
					String retJson = "";
					try {
						JSONObject json = new JSONObject();
						if(code != null) {
							// Example: the code "abc" gives {"status":1,"code":"abc"}, and null
							// gives {"status":0}. If building the JSON fails, the empty string is
							// still delivered.
							json.put("status", 1).put("code", code);
						} else {
							json.put("status", 0);
						}
						retJson = json.toString();
						DouzhiUtils.DebugLog(" WeChat Resp " + retJson);
					} catch (JSONException e) {
						e.printStackTrace();
					} 
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mHandlerID, retJson);
					mHandlerID = -1;
				}  
			}
		};
		mActivity.runOnGLThread(r);
	}
	
	public static void init(AppActivity act) {
      	mActivity = act;
    }
	
	public static void initByWechatID(String appid){
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		wxapi = WXAPIFactory.createWXAPI(mActivity, appid, true);

		// 将应用的appid注册到微信
		wxapi.registerApp(appid);
	}
	public static int isWXAppInstalled(String appid) {
		initByWechatID(appid);
		if (!wxapi.isWXAppInstalled()) {
			mActivity.showToastInfo("还未安装微信客户端哦");
			return 0;
		}
		return 1;
	}

	public static void sendAutoReq(final String appid , int handlerId) {
		mAppID = appid ; 
		mHandlerID = handlerId;
		mActivity.runOnUiThread(new Runnable()
        {
	        @Override
			public void run()
	        {
	        	initByWechatID(mAppID);
	        	// Registers again through isWXAppInstalled with the passed id. When the client is
	        	// missing, a toast is shown and the Lua handler stays set, with no reply sent.
	        	if(isWXAppInstalled(appid)==0) return;
	        	
	        	Log.v("WeiChatLogin", "login-------------");
	    		final SendAuth.Req req = new SendAuth.Req();
	    		req.scope = "snsapi_userinfo";
	    		req.state = "weichat_sdk";
	    		wxapi.sendReq(req);
	        }
        });
	}
}
