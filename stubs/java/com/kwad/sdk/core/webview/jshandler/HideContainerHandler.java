// Stand-in for the ad SDK's "hideContainer" script action handler.
package com.kwad.sdk.core.webview.jshandler;

import com.kwad.sdk.core.webview.BridgeHandler;

import org.json.JSONObject;

import java.util.function.Consumer;

public class HideContainerHandler extends BridgeHandler {
    public interface Listener {
        void onHide();
    }

    private final Listener listener;

    public HideContainerHandler(Listener listener) {
        this.listener = listener;
    }

    @Override
    public String getKey() {
        return "hideContainer";
    }

    @Override
    public void handle(JSONObject data, Consumer<String> answer) {
        listener.onHide();
        answer.accept(OK);
    }
}
