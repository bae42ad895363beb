// Stand-in for the ad SDK's "clickAction" script action handler.
package com.kwad.sdk.core.webview.action;

import com.kwad.sdk.core.webview.action.model.ClickInfo;
import com.kwad.sdk.core.webview.BridgeHandler;

import org.json.JSONObject;

import java.util.function.Consumer;

public class ClickActionHandler extends BridgeHandler {
    public interface Listener {
        void onClick(ClickInfo info);
    }

    private final Listener listener;

    public ClickActionHandler(Listener listener) {
        this.listener = listener;
    }

    @Override
    public String getKey() {
        return "clickAction";
    }

    @Override
    public void handle(JSONObject data, Consumer<String> answer) {
        ClickInfo info = new ClickInfo();
        info.fromPlayBar = data.optBoolean("fromPlayBar");
        listener.onClick(info);
        answer.accept(OK);
    }
}
