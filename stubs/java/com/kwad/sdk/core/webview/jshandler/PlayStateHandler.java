// Stand-in for the ad SDK's "playState" script action handler.
package com.kwad.sdk.core.webview.jshandler;

import com.kwad.sdk.core.webview.BridgeHandler;

import org.json.JSONObject;

import java.util.function.Consumer;

public class PlayStateHandler extends BridgeHandler {
    public interface Listener {
        void onPlayState(int state);
    }

    private final Listener listener;

    public PlayStateHandler(Listener listener) {
        this.listener = listener;
    }

    @Override
    public String getKey() {
        return "playState";
    }

    @Override
    public void handle(JSONObject data, Consumer<String> answer) {
        listener.onPlayState(data.optInt("state"));
        answer.accept(OK);
    }
}
