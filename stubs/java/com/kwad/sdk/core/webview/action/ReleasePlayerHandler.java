// Stand-in for the ad SDK's "releasePlayer" script action handler.
package com.kwad.sdk.core.webview.action;

import com.kwad.sdk.core.webview.BridgeHandler;

import org.json.JSONObject;

import java.util.function.Consumer;

public class ReleasePlayerHandler extends BridgeHandler {
    public interface Listener {
        void onRelease();
    }

    private final Listener listener;

    public ReleasePlayerHandler(Listener listener) {
        this.listener = listener;
    }

    @Override
    public String getKey() {
        return "releasePlayer";
    }

    @Override
    public void handle(JSONObject data, Consumer<String> answer) {
        listener.onRelease();
        answer.accept(OK);
    }
}
