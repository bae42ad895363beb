// Stand-in for the WeChat open SDK's factory. Its API object plays the WeChat app's part: an authorisation
// request is answered at once by starting the app's <package>.wxapi.WXEntryActivity with a response whose code
// is derived from the app id, the request's state and transaction. `installed` is the stand-in's own switch for
// "WeChat is not installed"; only a test or the console sets it.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

public final class WXAPIFactory {
    public static boolean installed = true;

    /**
     * checkSignature is ignored here; the WeChat SDK uses it to check the WeChat app's signature.
     */
    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            private boolean registered;

            @Override
            public boolean registerApp(String id) {
                registered = installed && appId != null && appId.equals(id);
                return registered;
            }

            @Override
            public boolean isWXAppInstalled() {
                return installed;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Only auth requests are answered here, while the WeChat SDK passes other request
                // types on as well.
                if (!installed || !registered || !(req instanceof SendAuth.Req)) {
                    return false;
                }
                SendAuth.Req auth = (SendAuth.Req) req;
                if (auth.transaction == null) {
                    auth.transaction = String.valueOf(System.currentTimeMillis());
                }
                Bundle bundle = new Bundle();
                bundle.putInt("_wxapi_command_type", SendAuth.TYPE);
                bundle.putInt("_wxapi_baseresp_errcode", BaseResp.ERR_OK);
                bundle.putString("_wxapi_sendauth_resp_token",
                        UUID.nameUUIDFromBytes((appId + "|" + auth.scope + "|" + auth.state + "|" + auth.transaction).getBytes()).toString().replace("-", ""));
                Intent intent = new Intent();
                intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle bundle = intent == null ? null : intent.getExtras();
                if (bundle == null || bundle.getInt("_wxapi_command_type") != SendAuth.TYPE) {
                    return false;
                }
                handler.onResp(new SendAuth.Resp(bundle));
                return true;
            }
        };
    }
}
