/*
 * Builds a WeChat API object with the app id, lets it dispatch the launching intent to this
 * handler, then finishes at once. Only authorisation responses are passed on, as a WECHAT_LOGIN_CB
 * message whose bundle holds the code only when errCode is ERR_OK.
 */
package com.xtpdk.fsmj1.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.platform.WeChatLogin;
import org.cocos2dx.thirdsdk.ThirdConfigs;

/**
 * Started by WeChat with its answer: the code of an authorisation goes to WeChatLogin.handler
 * (a failed one without code).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, ThirdConfigs.WX_APP_ID, true).handleIntent(getIntent(), this);
		// Finishing right away means the activity shows no screen of its own.
		finish();
	}

	public void onReq(BaseReq req) {
	}

	public void onResp(BaseResp resp) {
		// Responses of any other type are ignored.
		if (resp.getType() == SendAuth.TYPE) {
			Bundle data = new Bundle();
			// Any error code leaves the bundle empty, and the message is still sent.
			if (resp.errCode == BaseResp.ERR_OK)
				data.putString("code", ((SendAuth.Resp) resp).code);
			WeChatLogin.handler.obtainMessage(WeChatLogin.WECHAT_LOGIN_CB, data).sendToTarget();
		}
	}
}
