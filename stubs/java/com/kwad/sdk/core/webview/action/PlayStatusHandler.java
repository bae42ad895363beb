// Stand-in for the ad SDK's "playStatus" script action: the script subscribes once and gets every play status sent after.
package com.kwad.sdk.core.webview.action;

import com.kwad.sdk.core.webview.BridgeHandler;
import com.kwad.sdk.core.webview.action.model.PlayStatus;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.Consumer;

public class PlayStatusHandler extends BridgeHandler {
    private Consumer<String> script;

    @Override
    public String getKey() {
        return "playStatus";
    }

    @Override
    public void handle(JSONObject data, Consumer<String> answer) {
        script = answer;
    }

    public void notifyStatus(PlayStatus status) {
        if (script != null) {
            try {
                script.accept(new JSONObject().put("failed", status.failed).put("idle", status.idle).put("seconds", status.seconds).toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
