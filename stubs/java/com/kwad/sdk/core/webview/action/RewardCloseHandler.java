// Stand-in for the ad SDK's "rewardClose" script action handler.
package com.kwad.sdk.core.webview.action;

import com.kwad.sdk.core.webview.action.model.CloseResult;
import com.kwad.sdk.core.webview.BridgeHandler;

import org.json.JSONObject;

import java.util.function.Consumer;

public class RewardCloseHandler extends BridgeHandler {
    public interface Listener {
        void onRewardClose(CloseResult result);
    }

    private final Listener listener;

    public RewardCloseHandler(Listener listener) {
        this.listener = listener;
    }

    @Override
    public String getKey() {
        return "rewardClose";
    }

    @Override
    public void handle(JSONObject data, Consumer<String> answer) {
        CloseResult result = new CloseResult();
        result.showTip = data.optBoolean("showTip");
        listener.onRewardClose(result);
        answer.accept(OK);
    }
}
